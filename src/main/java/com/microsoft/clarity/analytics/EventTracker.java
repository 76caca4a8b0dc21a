package com.microsoft.clarity.analytics;

/**
 * The event tracker the older screens and presenters call: each call is a four-value event
 * (category, label, action, user id) handed on to {@link Analytics}.
 */
public final class EventTracker {

    private EventTracker() {
    }

    public static void trackEvent(String category, String label, String action, String userId) {
        Analytics.track(category, label, action, userId);
    }

    public static void track(String category, String label, String action, String userId) {
        Analytics.track(category, label, action, userId);
    }

    public static void log(String category, String label, String action, String userId) {
        Analytics.track(category, label, action, userId);
    }

    public static void logEvent(String category, String label, String action, String userId) {
        Analytics.track(category, label, action, userId);
    }
}
