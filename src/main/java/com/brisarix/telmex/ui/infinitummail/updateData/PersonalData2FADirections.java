/*
 * Builds the one action that leaves the code step for updated personal data and goes to the
 * success screen, carrying the name.
 */
package com.brisarix.telmex.ui.infinitummail.updateData;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of PersonalData2FAFragment: on to the saved data. */
public final class PersonalData2FADirections {

    private PersonalData2FADirections() {
    }

    @NonNull
    public static NavDirections toPersonalDataSuccess(@NonNull String name) {
        // The name is the only value passed on, under the key "name".
        return new MailNavDirections(R.id.toPersonalDataSuccess, "name", name);
    }
}
