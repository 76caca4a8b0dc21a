package com.microsoft.clarity.utils;

/**
 * Date arithmetic under the name the result screen (EmergentResponseActivity) calls: whole days
 * between two instants, the same count as {@link com.microsoft.clarity.tj.u#a(long, long)}.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Whole days between two instants in epoch milliseconds, in either order. */
    public static long daysBetween(long first, long second) {
        return com.microsoft.clarity.tj.u.a(first, second);
    }
}
