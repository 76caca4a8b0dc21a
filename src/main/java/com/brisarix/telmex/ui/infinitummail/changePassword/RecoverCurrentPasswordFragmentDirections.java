/*
 * Builds the three actions of RecoverCurrentPasswordFragment, each a MailNavDirections with string
 * arguments keyed by name. All three carry the name. The create-new-password action adds account,
 * cell phone and alternative mail, and the error action adds the message.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of RecoverCurrentPasswordFragment: on to the new password, no mobile for a code, or a refused password. */
public final class RecoverCurrentPasswordFragmentDirections {

    private RecoverCurrentPasswordFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionRecoverCurrentPasswordFragmentToCreateNewPasswordFragment(@NonNull String name, @NonNull String account, @NonNull String cellPhone, @NonNull String alternativeMail) {
        // Arguments are stored under their names, so the receiving screen reads them by key. A
        // null in any of them throws IllegalArgumentException.
        return new MailNavDirections(R.id.action_recoverCurrentPasswordFragment_to_createNewPasswordFragment, "name", name, "account", account, "cellPhone", cellPhone, "alternativeMail", alternativeMail);
    }

    @NonNull
    public static NavDirections actionRecoverCurrentPasswordFragmentToChangePasswordFragment(@NonNull String name) {
        return new MailNavDirections(R.id.action_recoverCurrentPasswordFragment_to_changePasswordFragment, "name", name);
    }

    @NonNull
    public static NavDirections actionRecoverCurrentPasswordFragmentToErrorPasswordFragment(@NonNull String name, @NonNull String message) {
        // Two such directions are equal only when both the name and the message match, since
        // equality compares the action id and all arguments.
        return new MailNavDirections(R.id.action_recoverCurrentPasswordFragment_to_errorPasswordFragment, "name", name, "message", message);
    }
}
