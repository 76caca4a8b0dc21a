package com.mobile.app.util;

import com.microsoft.clarity.analytics.Analytics;

/**
 * The analytics helper under the name one older screen uses: a four-value event (category, label,
 * action, user id) handed on to {@link Analytics}.
 */
public final class AnalyticsUtils {

    private AnalyticsUtils() {
    }

    public static void logEvent(String category, String label, String action, String userId) {
        Analytics.logEvent(category, label, action, userId);
    }
}
