/*
 * Builds the navigation actions that leave the phone-number validation screen. Each is a
 * SignUpNavAction holding a graph action id and filled with the destination's arguments. The error
 * action passes five error-screen values through withError. The notice action passes the ten
 * line-and-holder values through withHolder, in the order that method takes them. A null text
 * argument throws IllegalArgumentException while the action is being built, before any navigation.
 */
package com.brisarix.telmex.ui.newSignUp.fragments.numberTelmexValidation;

import androidx.annotation.NonNull;

import com.brisarix.telmex.ui.newSignUp.utils.SignUpNavAction;
import com.telmex.mitelmex.R;

/**
 * Actions of the sign-up's first screen (ValidateTelmexPhoneFragment): to the error screen, and
 * to the screen that tells where the verification code will be sent.
 */
public final class NumberTelmexValidationDirections {

    /**
     * Only static factories live here, so no instance is ever made.
     */
    private NumberTelmexValidationDirections() {
    }

    /**
     * The five values are stored under the names useWarningIcon, title, description, buttonText
     * and goToStart, which the error screen reads back.
     */
    @NonNull
    public static SignUpNavAction actionToErrorSignIn(boolean useWarningIcon, @NonNull String title,
                                                      @NonNull String description,
                                                      @NonNull String buttonText, boolean goToStart) {
        return new SignUpNavAction(R.id.action_validateTelmexPhoneFragment_to_errorSignInFragment)
                .withError(useWarningIcon, title, description, buttonText, goToStart);
    }

    /**
     * The ten values go to withHolder unchanged and in the same order. Swapping two String
     * parameters still compiles, but stores each value under the other's name.
     */
    @NonNull
    public static SignUpNavAction actionToPhoneNotice2FA(boolean isBusinessLine,
                                                         @NonNull String activationType,
                                                         @NonNull String tokenValidator,
                                                         @NonNull String telmexPhone,
                                                         @NonNull String lineOwnerName,
                                                         @NonNull String name,
                                                         @NonNull String lastName,
                                                         @NonNull String businessName,
                                                         @NonNull String phone,
                                                         @NonNull String email) {
        return new SignUpNavAction(R.id.action_validateTelmexPhoneFragment_to_noticeSend2FAFragment)
                .withHolder(isBusinessLine, activationType, tokenValidator, telmexPhone,
                        lineOwnerName, name, lastName, businessName, phone, email);
    }
}
