package com.microsoft.clarity.yb;

/**
 * Reads a field that the backend sends in its field encryption: the same reading as
 * {@link com.microsoft.clarity.tj.f#b}, under the shortened name the presenters call.
 */
public class f {

    private f() {
    }

    /** The field in clear (a value that doesn't decrypt is taken as sent); null gives "". */
    public static String c(String value) {
        return com.microsoft.clarity.tj.f.b(value);
    }
}
