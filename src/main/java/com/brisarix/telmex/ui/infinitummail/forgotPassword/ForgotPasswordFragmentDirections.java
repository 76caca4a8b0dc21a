/*
 * Builds the two outcomes of a password reset request. Both carry only the user's name and differ
 * only in the action id, so one screen can follow either path.
 */
package com.brisarix.telmex.ui.infinitummail.forgotPassword;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.brisarix.telmex.ui.infinitummail.MailNavDirections;
import com.telmex.mitelmex.R;

/** The navigation actions of InfinitumMailForgotPasswordFragment: the password sent, or not. */
public final class ForgotPasswordFragmentDirections {

    private ForgotPasswordFragmentDirections() {
    }

    @NonNull
    public static NavDirections toSuccessSendedPassword(@NonNull String name) {
        // The success path goes to R.id.toSuccessSendedPassword with the name under "name".
        return new MailNavDirections(R.id.toSuccessSendedPassword, "name", name);
    }

    @NonNull
    public static NavDirections toErrorSendedPassword(@NonNull String name) {
        // The error path uses the same "name" key, but with the error action id.
        return new MailNavDirections(R.id.toErrorSendedPassword, "name", name);
    }
}
