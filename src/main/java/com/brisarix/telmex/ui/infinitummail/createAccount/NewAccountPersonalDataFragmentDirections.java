/*
 * Builds the action from the personal data step of a new mail account to its code step. The action
 * carries the ten values the user entered or chose.
 */
package com.brisarix.telmex.ui.infinitummail.createAccount;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation action of NewAccountPersonalDataFragment: on to the code of the new account. */
public final class NewAccountPersonalDataFragmentDirections {

    /**
     * No instances; the class only holds the static factory.
     */
    private NewAccountPersonalDataFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionNewAccountPersonalDataFragmentToInfinitumMailNewAccount2FAFragment(
            @NonNull String phone, @NonNull String name, @NonNull String cellPhone, @NonNull String alternativeMail,
            @NonNull String secretQuestion, @NonNull String secretAnswer, @NonNull String password,
            @NonNull String user, @NonNull String birthDate, @NonNull String account) {
        // There are ten key and value pairs after the action id, and they follow the parameter
        // order. Each key string must stay directly before its own value, or a value would travel
        // under the wrong key. The keys "user" and "account" are separate, so both values are
        // kept.
        return new MailNavDirections(R.id.action_newAccountPersonalDataFragment_to_infinitumMailNewAccount2FAFragment,
                "phone", phone, "name", name, "cellPhone", cellPhone, "alternativeMail", alternativeMail,
                "secretQuestion", secretQuestion, "secretAnswer", secretAnswer, "password", password,
                "user", user, "birthDate", birthDate, "account", account);
    }
}
