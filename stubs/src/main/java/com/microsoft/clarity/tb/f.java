/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served): shortened name of its internal log,
 * LogInternal: the same class.
 */
package com.microsoft.clarity.tb;

import android.util.Log;

import com.ibm.eo.util.LogInternal;

public final class f extends LogInternal {

    private f() {
    }

    public static void h(String message) {
        log(message, Log.DEBUG);
    }
}
