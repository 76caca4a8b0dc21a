/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served): its internal log, on the platform's log
 * (level as android.util.Log's priorities), and its log of errors.
 */
package com.ibm.eo.util;

import android.util.Log;

public class LogInternal {

    protected LogInternal() {
    }

    public static void log(String message, int level) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level)), "EOCore", message);
    }

    public static void logException(String module, Throwable error, String stack) {
        Log.e(module, stack, error);
    }
}
