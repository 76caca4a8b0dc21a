package com.microsoft.clarity.main;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers of the main screen's presenter: null-safe values for the URLs it builds and the
 * encoding of a value nested as a URL parameter.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** The text itself, or "" for null. */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * The text encoded as a URL query value (UTF-8, spaces as "+"), so that a whole parameter list
     * such as "phone=1&email=a@b.mx" can ride inside another URL's parameter. Null gives "".
     */
    public static String encode(String text) {
        if (text == null) {
            return "";
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported.
            throw new IllegalStateException(e);
        }
    }
}
