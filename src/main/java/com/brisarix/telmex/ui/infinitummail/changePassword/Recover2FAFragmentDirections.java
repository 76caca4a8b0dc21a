/*
 * Builds the action from Recover2FAFragment to SuccessChangePasswordFragment with the name as its
 * only argument.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of Recover2FAFragment: on to the changed password. */
public final class Recover2FAFragmentDirections {

    private Recover2FAFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionRecover2FAFragmentToSuccessChangePasswordFragment(@NonNull String name) {
        // A null name is refused by MailNavDirections with IllegalArgumentException.
        return new MailNavDirections(R.id.action_recover2FAFragment_to_successChangePasswordFragment, "name", name);
    }
}
