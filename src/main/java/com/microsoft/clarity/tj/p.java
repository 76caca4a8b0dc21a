package com.microsoft.clarity.tj;

import com.microsoft.clarity.analytics.Analytics;

/**
 * The analytics tracker under its shortened name: a four-value event (category, label, action,
 * user id) handed on to {@link Analytics}.
 */
public final class p {

    private p() {
    }

    public static void a(String category, String label, String action, String userId) {
        Analytics.track(category, label, action, userId);
    }
}
