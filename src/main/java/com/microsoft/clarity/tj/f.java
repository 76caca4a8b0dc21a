package com.microsoft.clarity.tj;

import com.blitz.telmex.util.CifradoUtil;

/**
 * The backend's field encryption ({@link CifradoUtil}) as the screens use it. Fields that the
 * backend sends encrypted are read with {@link #a} or {@link #b}; fields the app sends encrypted
 * are written with {@link #c}.
 *
 * <p>Reading takes a value that decrypts as decrypted and any other value as it was sent, since
 * not every reply encrypts every field; writing leaves a value that already decrypts as it is, so
 * a field passed twice is still sent encrypted once.
 */
public final class f {

    private f() {
    }

    /** The field in clear; null stays null. */
    public static String a(String value) {
        return value == null ? null : clear(value);
    }

    /** The field in clear; null gives "". */
    public static String b(String value) {
        return value == null ? "" : clear(value);
    }

    /** The field as the app sends it, encrypted; null gives "". */
    public static String c(String value) {
        if (value == null || value.isEmpty()) {
            return "";
        }
        if (decrypt(value) != null) {
            return value;
        }
        try {
            return CifradoUtil.encrypt(value).replace("\n", "");
        } catch (Exception e) {
            return value;
        }
    }

    private static String clear(String value) {
        String decrypted = decrypt(value);
        return decrypted != null ? decrypted : value;
    }

    /**
     * The decrypted text, or null when the value isn't in the field encryption (it doesn't
     * decrypt, or what comes out isn't text).
     */
    private static String decrypt(String value) {
        if (value.trim().isEmpty()) {
            return null;
        }
        String decrypted;
        try {
            decrypted = CifradoUtil.decrypt(value);
        } catch (Exception e) {
            return null;
        }
        for (int i = 0; i < decrypted.length(); i++) {
            char ch = decrypted.charAt(i);
            if (ch == '\uFFFD' || (Character.isISOControl(ch) && ch != '\n' && ch != '\r' && ch != '\t')) {
                return null;
            }
        }
        return decrypted;
    }
}
