/*
 * Stand-in for the push SDK core (not served): its log, on the platform's log.
 */
package com.ibm.mce.sdk.util;

import android.util.Log;

public final class Logger {

    private Logger() {
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }

    /** Notes a value of the device's profile (its registration ids) in the log. */
    public static void writeToProfile(String key, String value) {
        Log.i("MceProfile", key + " = " + value);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
