package com.microsoft.clarity.analytics;

import android.content.Context;

import com.brisarix.telmex.BuildConfig;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

import timber.log.Timber;

/**
 * The app's analytics helper; every other tracker name (EventTracker, tj.p, ld.a, ScreenTracker,
 * EventTagger, AnalyticsUtils and the bare-package Analytics classes) hands on to this one.
 *
 * <p>With a context (an instance, or {@link #trackEvent(Context, String, String, String, String,
 * String, String)}) the hit goes to the app's analytics tracker, the same one
 * {@code TelmexApp.getDefaultTracker} hands out, so it is recorded. The static four-value calls
 * (category, label, action, user id) have no context to reach the tracker with: they only write
 * the event to the log.
 */
public class Analytics {

    private static final String TAG = "Analytics";

    static final String EVENT_SCREEN_VIEW = "screen_view";

    private final Context context;

    public Analytics(Context context) {
        Context application = context.getApplicationContext();
        this.context = application != null ? application : context;
    }

    /**
     * A six-value event: event name, category, label, type (the screen), action and alias (the
     * button). "screen_view" is sent as a screen hit for the screen named by {@code type};
     * anything else as an event with the given category, action and label, the other values riding
     * along in the hit.
     */
    public void trackEvent(String eventName, String eventCategory, String eventLabel, String type,
                           String eventAction, String eventAlias) {
        Tracker tracker = tracker();
        if (EVENT_SCREEN_VIEW.equals(eventName)) {
            tracker.setScreenName(type);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
            return;
        }
        Map<String, String> hit = new HitBuilders.EventBuilder()
                .setCategory(eventCategory)
                .setAction(eventAction)
                .setLabel(eventLabel)
                .setValue(1)
                .build();
        putIfPresent(hit, "eventName", eventName);
        putIfPresent(hit, "type", type);
        putIfPresent(hit, "eventAlias", eventAlias);
        tracker.send(hit);
    }

    /** A plain event (category, label, action) with the screen it was raised on. */
    public void sendEvent(String category, String label, String action, String screen) {
        Map<String, String> hit = new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .setValue(1)
                .build();
        putIfPresent(hit, "type", screen);
        tracker().send(hit);
    }

    /** The six-value event for callers that hold only a context. */
    public static void trackEvent(Context context, String eventName, String eventCategory,
                                  String eventLabel, String type, String eventAction,
                                  String eventAlias) {
        new Analytics(context).trackEvent(eventName, eventCategory, eventLabel, type, eventAction,
                eventAlias);
    }

    /** Category (screen), label (button), action ("button_press"...) and the user's id. */
    public static void track(String category, String label, String action, String userId) {
        Timber.tag(TAG).i("event category=%s label=%s action=%s user=%s",
                category, label, action, userId);
    }

    /** Same as {@link #track}. */
    public static void trackEvent(String category, String label, String action, String userId) {
        track(category, label, action, userId);
    }

    /** Same as {@link #track}. */
    public static void logEvent(String category, String label, String action, String userId) {
        track(category, label, action, userId);
    }

    /** A screen shown; without a context it is only written to the log. */
    static void trackScreen(String screenName, boolean flag) {
        Timber.tag(TAG).i("screen %s (%s)", screenName, flag);
    }

    private Tracker tracker() {
        return GoogleAnalytics.getInstance(context).newTracker(BuildConfig.APPLICATION_ID);
    }

    private static void putIfPresent(Map<String, String> hit, String key, String value) {
        if (value != null && !value.isEmpty()) {
            hit.put(key, value);
        }
    }
}
