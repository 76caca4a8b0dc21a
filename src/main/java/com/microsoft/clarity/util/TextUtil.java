package com.microsoft.clarity.util;

/**
 * Null-safe text helper of the upsell screens.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /** The text, or "" for null. */
    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
