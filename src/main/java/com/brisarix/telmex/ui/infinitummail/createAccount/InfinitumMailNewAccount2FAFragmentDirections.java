/*
 * Builds the single navigation action that leaves the code step of a new mail account and goes to
 * the success screen. The action carries the account's five values along with it.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation action of InfinitumMailNewAccount2FAFragment: on to the created account. */
public final class InfinitumMailNewAccount2FAFragmentDirections {

    /**
     * Only static factories are used, so no instance is ever made.
     */
    private InfinitumMailNewAccount2FAFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionInfinitumMailNewAccount2FAFragmentToInfinitumMailNewAccountSuccessFragment(
            @NonNull String name, @NonNull String account, @NonNull String password,
            @NonNull String alternativeMail, @NonNull String cellPhone) {
        // MailNavDirections gets the action id and then key and value pairs, each key written just
        // before its value. Each key matches its parameter's name.
        return new MailNavDirections(R.id.action_infinitumMailNewAccount2FAFragment_to_infinitumMailNewAccountSuccessFragment,
                "name", name, "account", account, "password", password,
                "alternativeMail", alternativeMail, "cellPhone", cellPhone);
    }
}
