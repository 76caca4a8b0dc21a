/*
 * Builds the action from the personal data form to its code step. The action carries the account
 * together with both the current and the new contact data.
 */
package com.brisarix.telmex.ui.infinitummail.updateData;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of PersonalDataFragment: on to the code of the new data. */
public final class PersonalDataFragmentDirections {

    private PersonalDataFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionPersonalDataFragmentToPersonalData2FAFragment(@NonNull String account, @NonNull String name, @NonNull String cellPhone, @NonNull String alternativeMail, @NonNull String newCellPhone, @NonNull String newAlternativeMail) {
        // There are six pairs: account, name, the current cellPhone and alternativeMail, and then
        // newCellPhone and newAlternativeMail. The next step therefore gets the old and new values
        // side by side.
        return new MailNavDirections(R.id.action_personalDataFragment_to_personalData2FAFragment, "account", account, "name", name, "cellPhone", cellPhone, "alternativeMail", alternativeMail, "newCellPhone", newCellPhone, "newAlternativeMail", newAlternativeMail);
    }
}
