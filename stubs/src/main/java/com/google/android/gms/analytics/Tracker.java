/*
 * Stand-in for the analytics service's tracker: it records every hit it is sent, with the screen
 * name set at the time, so that the app's screen and event tracking can be seen and checked.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public synchronized void send(Map<String, String> hit) {
        Map<String, String> recorded = new HashMap<>(hit);
        recorded.put(HitBuilders.TRACKING_ID, trackingId);
        if (screenName != null) {
            recorded.put(HitBuilders.SCREEN_NAME, screenName);
        }
        hits.add(Collections.unmodifiableMap(recorded));
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
