package com.microsoft.clarity.util;

import android.text.TextUtils;

/**
 * Checks on what the user typed or the app saved, under the name the biometric login calls.
 */
public final class Validator {

    private Validator() {
    }

    /** Whether a text is a phone line: digits only, and not empty. */
    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && TextUtils.isDigitsOnly(text);
    }
}
