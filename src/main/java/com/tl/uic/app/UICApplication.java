/*
 * Creates a c for the application at startup, then runs static c hooks before low-memory and
 * terminate callbacks reach Application.
 */
package com.tl.uic.app;

import android.app.Application;

import com.microsoft.clarity.dl.c;

public class UICApplication extends Application {

    private c clarity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built after super.onCreate(), so c receives an initialised Application.
        this.clarity = new c(this);
    }

    @Override
    public void onLowMemory() {
        c.O();
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        c.e();
        super.onTerminate();
    }
}
