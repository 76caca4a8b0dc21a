package com.microsoft.clarity.ld;

import android.content.Context;

import com.microsoft.clarity.analytics.Analytics;

/** The analytics event logger (shortened name) of the business upsell screens: {@link #d} is {@link Analytics#trackEvent}. */
public final class d extends Analytics {

    public d(Context context) {
        super(context);
    }

    public void d(String eventName, String eventCategory, String eventLabel, String type,
                  String action, String value) {
        trackEvent(eventName, eventCategory, eventLabel, type, action, value);
    }
}
