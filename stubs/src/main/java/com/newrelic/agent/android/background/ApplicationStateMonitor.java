/*
 * Stand-in for the monitoring agent (not served): counts the app's started activities, to tell
 * whether the app is in the foreground.
 */
package com.newrelic.agent.android.background;

public final class ApplicationStateMonitor {

    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();

    private int started;

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        started++;
    }

    public synchronized void activityStopped() {
        started = Math.max(0, started - 1);
    }
}
