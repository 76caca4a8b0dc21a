/*
 * Stand-in for the UI-capture SDK (not served; its capture service is outside): shortened name of the capture client,
 * Tealeaf: the same client, created with the application (which enables it), told of low memory
 * (O), of the app's end (e, which disables it) and of each page a web view loads (X).
 */
package com.microsoft.clarity.dl;

import android.app.Application;

import com.tl.uic.Tealeaf;

public final class c extends Tealeaf {

    public c(Application application) {
        super(application);
    }

    public static void O() {
        onLowMemory();
    }

    public static void e() {
        disable();
    }

    public static void X(String url) {
        setTLCookie(url);
    }
}
