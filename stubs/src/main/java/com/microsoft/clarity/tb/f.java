/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served; shortened name): its internal log, on the platform's log.
 */
package com.microsoft.clarity.tb;

import android.util.Log;

public final class f {

    private f() {
    }

    public static void h(String message) {
        Log.d("EOCore", message);
    }
}
