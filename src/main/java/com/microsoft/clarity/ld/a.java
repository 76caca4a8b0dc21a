package com.microsoft.clarity.ld;

import android.content.Context;

import com.microsoft.clarity.analytics.Analytics;

/**
 * The six-value analytics event under its shortened name (event name, category, label, type,
 * action, alias), sent with the caller's context through {@link Analytics}.
 */
public final class a {

    private a() {
    }

    public static void a(Context context, String eventName, String eventCategory, String eventLabel,
                         String type, String eventAction, String eventAlias) {
        Analytics.trackEvent(context, eventName, eventCategory, eventLabel, type, eventAction,
                eventAlias);
    }
}
