/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): its log, the
 * core's (com.ibm.eo.util.LogInternal), with the capture module's errors.
 */
package com.tl.uic.util;

public final class LogInternal extends com.ibm.eo.util.LogInternal {

    private LogInternal() {
    }

    public static void logException(Throwable error, String message) {
        logException("Tealeaf", error, message);
    }
}
