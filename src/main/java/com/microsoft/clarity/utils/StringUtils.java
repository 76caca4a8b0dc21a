package com.microsoft.clarity.utils;

import java.util.Locale;

/**
 * Text helpers of the follow-up screens.
 */
public final class StringUtils {

    private static final Locale SPANISH = new Locale("es", "MX");

    private StringUtils() {
    }

    /**
     * A person's name as shown on screen: each word capitalised, the rest lower case, single
     * spaces ("JUAN  PÉREZ" becomes "Juan Pérez"). Null gives "".
     */
    public static String formatName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.substring(0, 1).toUpperCase(SPANISH)).append(word.substring(1).toLowerCase(SPANISH));
        }
        return out.toString();
    }
}
