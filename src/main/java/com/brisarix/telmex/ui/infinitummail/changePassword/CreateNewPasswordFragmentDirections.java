/*
 * Builds the single action from CreateNewPasswordFragment to Recover2FAFragment, carrying five
 * string arguments by name.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of CreateNewPasswordFragment: on to the code that proves the change. */
public final class CreateNewPasswordFragmentDirections {

    /**
     * Private, so only the static factory is used.
     */
    private CreateNewPasswordFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionCreateNewPasswordFragmentToRecover2FAFragment(@NonNull String account, @NonNull String sap, @NonNull String cellPhone, @NonNull String alternativeMail, @NonNull String newPassword) {
        // @NonNull is not enforced here. A null value reaches MailNavDirections, which throws
        // IllegalArgumentException naming the argument, for example "newPassword".
        return new MailNavDirections(R.id.action_createNewPasswordFragment_to_recover2FAFragment, "account", account, "sap", sap, "cellPhone", cellPhone, "alternativeMail", alternativeMail, "newPassword", newPassword);
    }
}
