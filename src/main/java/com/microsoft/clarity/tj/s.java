package com.microsoft.clarity.tj;

/**
 * The backend's field encryption under the shortened name some screens call: {@link #b} reads a
 * field (as {@link f#b}), {@link #d} writes one (as {@link f#c}).
 */
public final class s {

    private s() {
    }

    /** The field in clear (a value that doesn't decrypt is taken as sent); null gives "". */
    public static String b(String value) {
        return f.b(value);
    }

    /** The field as the app sends it, encrypted; null gives "". */
    public static String d(String value) {
        return f.c(value);
    }
}
