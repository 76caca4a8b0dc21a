/*
 * Stand-in for the analytics service's hit builders: each builds the plain map of parameters
 * that Tracker.send records.
 */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    /**
     * Unlike the analytics library, whose builders key a hit by protocol parameters such as "&t"
     * and "&ec", this stub keys it by plain names like "hitType" and "category".
     */
    static final String HIT_TYPE = "hitType";
    static final String TRACKING_ID = "trackingId";
    static final String SCREEN_NAME = "screenName";

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>();
            hit.put(HIT_TYPE, "screenview");
            return hit;
        }
    }

    public static class EventBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public EventBuilder() {
            hit.put(HIT_TYPE, "event");
        }

        public EventBuilder setCategory(String category) {
            hit.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            hit.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            hit.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            hit.put("value", Long.toString(value));
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(hit);
        }
    }
}
