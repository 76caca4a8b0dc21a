/*
 * Builds the four actions that can leave the screen telling where the verification code goes.
 * Three of them lead to a code screen (phone, e-mail or call), and each passes the same ten
 * sign-up values through withHolder in the same order. They differ only in the flags and password
 * chained after those values. The fourth leads to the error screen and carries only what that
 * screen shows.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.informative2FA;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.newSignUp.utils.SignUpNavAction;
import com.telmex.mitelmex.R;

/**
 * Actions of the screen that tells where the verification code will be sent
 * (NoticeSend2FAFragment): to the phone, e-mail or call code screen once the code is sent, or to
 * the error screen.
 */
public final class PhoneNotice2FAFragmentDirections {

    /**
     * No instances; only the static factories are used.
     */
    private PhoneNotice2FAFragmentDirections() {
    }

    /**
     * The phone code screen; emailVerification says an e-mail code follows the phone code, and
     * password is the one the user already chose ("" when the personal data screen comes later).
     */
    @NonNull
    public static SignUpNavAction actionToNewSignInPhone2FAFragment(boolean isBusinessLine,
            @NonNull String activationType, @NonNull String tokenValidator,
            @NonNull String telmexPhone, @NonNull String lineOwnerName, @NonNull String name,
            @NonNull String lastName, @NonNull String businessName, @NonNull String phone,
            @NonNull String email, boolean goToPersonalData, boolean emailVerification,
            @NonNull String password) {
        // withHolder gets the ten shared values first. Then "goToPersonalData",
        // "emailVerification" and "password" are added one by one, each under its own key.
        return new SignUpNavAction(R.id.action_noticeSend2FAFragment_to_newSignInPhone2FAFragment)
                .withHolder(isBusinessLine, activationType, tokenValidator, telmexPhone,
                        lineOwnerName, name, lastName, businessName, phone, email)
                .with("goToPersonalData", goToPersonalData)
                .with("emailVerification", emailVerification)
                .with("password", password);
    }

    /**
     * This matches the phone action except that it has no emailVerification flag, since this route
     * starts from the e-mail code.
     */
    @NonNull
    public static SignUpNavAction actionToNewSignInEmail2FAFragment(boolean isBusinessLine,
            @NonNull String activationType, @NonNull String tokenValidator,
            @NonNull String telmexPhone, @NonNull String lineOwnerName, @NonNull String name,
            @NonNull String lastName, @NonNull String businessName, @NonNull String phone,
            @NonNull String email, boolean goToPersonalData, @NonNull String password) {
        // Only goToPersonalData and password are added after the shared values.
        return new SignUpNavAction(R.id.action_noticeSend2FAFragment_to_newSignInEmail2FAFragment)
                .withHolder(isBusinessLine, activationType, tokenValidator, telmexPhone,
                        lineOwnerName, name, lastName, businessName, phone, email)
                .with("goToPersonalData", goToPersonalData)
                .with("password", password);
    }

    /**
     * The call route carries the shared values alone, with no flags and no password.
     */
    @NonNull
    public static SignUpNavAction actionToNewSignUpCall2FAFragment2(boolean isBusinessLine,
            @NonNull String activationType, @NonNull String tokenValidator,
            @NonNull String telmexPhone, @NonNull String lineOwnerName, @NonNull String name,
            @NonNull String lastName, @NonNull String businessName, @NonNull String phone,
            @NonNull String email) {
        // The action id is the only difference from the other routes besides the missing extras.
        return new SignUpNavAction(R.id.action_noticeSend2FAFragment_to_newSignUpCall2FAFragment2)
                .withHolder(isBusinessLine, activationType, tokenValidator, telmexPhone,
                        lineOwnerName, name, lastName, businessName, phone, email);
    }

    /**
     * The error action takes none of the sign-up values.
     */
    @NonNull
    public static SignUpNavAction actionToErrorSignInFragment(boolean useWarningIcon,
            @NonNull String title, @NonNull String description, @NonNull String buttonText,
            boolean goToStart) {
        // withError receives the icon choice, title, description, button text and goToStart in the
        // same order as the parameters.
        return new SignUpNavAction(R.id.action_noticeSend2FAFragment_to_errorSignInFragment)
                .withError(useWarningIcon, title, description, buttonText, goToStart);
    }
}
