/*
 * Builds the action from the e-mail code step of a personal data update to the shared success
 * screen.
 */
package com.brisarix.telmex.ui.infinitummail.updateData;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of PersonalDataEmail2FAFragment: on to the saved data. */
public final class PersonalDataEmail2FADirections {

    private PersonalDataEmail2FADirections() {
    }

    @NonNull
    public static NavDirections actionPersonalDataEmail2FAFragmentToPersonalDataSuccessFragment(@NonNull String name) {
        // The same "name" key as PersonalData2FADirections, but a different action id, since this
        // action starts from the e-mail code step.
        return new MailNavDirections(R.id.action_personalDataEmail2FAFragment_to_personalDataSuccessFragment, "name", name);
    }
}
