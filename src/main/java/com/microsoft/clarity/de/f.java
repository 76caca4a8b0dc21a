package com.microsoft.clarity.de;

/**
 * API-level guard helper (shortened name) the shrinker left before the API 28 span calls of
 * {@link e}: callers have already checked the API level, so nothing remains to do here.
 */
public final class f {

    private f() {
    }

    public static void a() {
        // The caller's SDK_INT check is the guard; this marks the start of the API 28 block.
    }
}
