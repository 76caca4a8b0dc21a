package com.microsoft.clarity.data;

/**
 * Text helpers of the biometric login (shortened package).
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
