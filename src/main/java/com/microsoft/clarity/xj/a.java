package com.microsoft.clarity.xj;

import com.microsoft.clarity.analytics.ScreenTracker;

/**
 * A screen view report under its shortened name: the app's {@link ScreenTracker}, with
 * {@link #a()} sending it.
 */
public class a extends ScreenTracker {

    public a(String screenName, boolean flag) {
        super(screenName, flag);
    }

    /** Reports the screen. */
    public void a() {
        track();
    }
}
