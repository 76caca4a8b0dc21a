package com.microsoft.clarity.yh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the error of paying without logging in
 * (ErrorPaymentOutsideFragment): the button's text {@link #a}, the error code {@link #b}, the
 * message {@link #c} and whether leaving ends the flow {@link #d}.
 */
public final class i implements NavArgs {

    private final String buttonText;
    private final String errorCode;
    private final String message;
    private final boolean finishActivity;

    public i(String buttonText, String errorCode, String message, boolean finishActivity) {
        this.buttonText = buttonText;
        this.errorCode = errorCode;
        this.message = message;
        this.finishActivity = finishActivity;
    }

    @NonNull
    public static i fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(i.class.getClassLoader());
        return new i(bundle.getString("buttonText", ""), bundle.getString("errorCode", ""),
                bundle.getString("message", ""), bundle.getBoolean("finishActivity", false));
    }

    public String a() {
        return buttonText;
    }

    public String b() {
        return errorCode;
    }

    public String c() {
        return message;
    }

    public boolean d() {
        return finishActivity;
    }
}
