/*
 * Builds the three actions of RecoverOptionFragment as MailNavDirections with string arguments.
 * The two onward actions both carry account, name, cell phone and alternative mail; the error
 * action carries only the name.
 */
package com.brisarix.telmex.ui.infinitummail.changePassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of RecoverOptionFragment: with the current password, by a code, or no mobile for a code. */
public final class RecoverOptionFragmentDirections {

    private RecoverOptionFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionRecoverOptionFragmentToRecoverCurrentPasswordFragment(@NonNull String account, @NonNull String name, @NonNull String cellPhone, @NonNull String alternativeMail) {
        // This factory takes account before name, while the next one takes name first. Callers
        // must match each signature, though the arguments are stored by key either way.
        return new MailNavDirections(R.id.action_recoverOptionFragment_to_recoverCurrentPasswordFragment, "account", account, "name", name, "cellPhone", cellPhone, "alternativeMail", alternativeMail);
    }

    @NonNull
    public static NavDirections actionRecoverOptionFragmentToCreateNewPasswordFragment(@NonNull String name, @NonNull String account, @NonNull String cellPhone, @NonNull String alternativeMail) {
        return new MailNavDirections(R.id.action_recoverOptionFragment_to_createNewPasswordFragment, "name", name, "account", account, "cellPhone", cellPhone, "alternativeMail", alternativeMail);
    }

    @NonNull
    public static NavDirections actionRecoverOptionFragmentToErrorChangePasswordFragment(@NonNull String name) {
        // Passing null for name makes MailNavDirections throw IllegalArgumentException instead of
        // building the action.
        return new MailNavDirections(R.id.action_recoverOptionFragment_to_errorChangePasswordFragment, "name", name);
    }
}
