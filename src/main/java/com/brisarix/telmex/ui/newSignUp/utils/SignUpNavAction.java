package com.brisarix.telmex.ui.newSignUp.utils;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

/**
 * A navigation action of the sign-up graph with its arguments, as the sign-up Directions classes
 * hand it to the NavController. {@link #with} adds arguments under the names the destination's
 * args classes read.
 */
public final class SignUpNavAction implements NavDirections {

    private final int actionId;
    private final Bundle arguments = new Bundle();

    public SignUpNavAction(int actionId) {
        this.actionId = actionId;
    }

    /** Adds a text argument; null is refused, as the destinations read every text as non-null. */
    @NonNull
    public SignUpNavAction with(@NonNull String name, String value) {
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + name + "\" is marked as non-null but was passed a null value.");
        }
        arguments.putString(name, value);
        return this;
    }

    @NonNull
    public SignUpNavAction with(@NonNull String name, boolean value) {
        arguments.putBoolean(name, value);
        return this;
    }

    /**
     * The ten values that every step of the flow hands on about the line and its holder, in the
     * order the Directions methods take them.
     */
    @NonNull
    public SignUpNavAction withHolder(boolean isBusinessLine, String activationType,
                                      String tokenValidator, String telmexPhone,
                                      String lineOwnerName, String name, String lastName,
                                      String businessName, String phone, String email) {
        return with("isBusinessLine", isBusinessLine)
                .with("activationType", activationType)
                .with("tokenValidator", tokenValidator)
                .with("telmexPhone", telmexPhone)
                .with("lineOwnerName", lineOwnerName)
                .with("name", name)
                .with("lastName", lastName)
                .with("businessName", businessName)
                .with("phone", phone)
                .with("email", email);
    }

    /** The arguments of the error screen. */
    @NonNull
    public SignUpNavAction withError(boolean useWarningIcon, String title, String description,
                                     String buttonText, boolean goToStart) {
        return with("useWarningIcon", useWarningIcon)
                .with("title", title)
                .with("description", description)
                .with("buttonText", buttonText)
                .with("goToStart", goToStart);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        return new Bundle(arguments);
    }

    @Override
    public int getActionId() {
        return actionId;
    }
}
