package com.microsoft.clarity.utils;

/**
 * Reads the service and promotion codes the backend sends (some of them in its field
 * encryption) as plain, comparable codes.
 */
public final class StringHelper {

    private StringHelper() {
    }

    /**
     * The code in clear and trimmed; null gives "". Example: " NFX07" gives "NFX07", and an
     * encrypted "NFX07" gives "NFX07" too.
     */
    public static String normalize(String code) {
        return com.microsoft.clarity.tj.f.b(code).trim();
    }
}
