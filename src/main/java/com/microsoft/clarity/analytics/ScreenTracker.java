package com.microsoft.clarity.analytics;

/**
 * Reports that a screen was shown, by the screen's analytics name. It has no context, so
 * {@link Analytics} only writes it to the log. Every caller passes {@code false} for the flag,
 * which is kept with the screen name.
 */
public class ScreenTracker {

    private final String screenName;
    private final boolean flag;

    public ScreenTracker(String screenName, boolean flag) {
        this.screenName = screenName;
        this.flag = flag;
    }

    public void track() {
        Analytics.trackScreen(screenName, flag);
    }

    /** Same as {@link #track()}. */
    public void send() {
        track();
    }
}
