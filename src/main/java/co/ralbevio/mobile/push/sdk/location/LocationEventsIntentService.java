/*
 * Records location events and delivers them to the server in batches, with a retry queue behind
 * the direct send. sendLocationEvent stores a new event through LocationPreferences, starts a
 * background send and adds a task to LocationEventsQueueManger so a later queue trigger can try
 * again. sendEvents holds LOCK_OBJ while it merges the stored events with any event described in
 * the trigger extras. It sends them through EventsManager, clears the store on success and then
 * rebroadcasts each sent event. onQueueTrigger sends only while the SDK is registered, and
 * scheduleAlarms plus the nested back-off control when triggers fire.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.StringAttribute;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.events.EventJson;
import co.ralbevio.mobile.push.sdk.events.EventsManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@Instrumented
public class LocationEventsIntentService extends QueueAlarmListener implements SdkTags {
    public static final String LOCATION_DWELL_EVENT_NAME = "dwell";
    public static final String LOCATION_ENTER_EVENT_NAME = "enter";
    public static final String LOCATION_EXIT_EVENT_NAME = "exit";
    /**
     * Used both as the attribute name on generated events and as the extras key that
     * getLocationEvent looks for.
     */
    public static final String LOCATION_ID_KEY = "locationId";
    public static final String LOCATION_TYPE_KEY = "locationType";
    public static final String CUSTOM_LOCATION_EVENT_TYPE = "custom";
    public static final String GEOFENCE_EVENT_TYPE = "geofence";
    public static final String IBEACON_EVENT_TYPE = "ibeacon";
    private static final String TAG = "@Location.@IntentService.@Events";
    private static final String NAME_KEY = "name";
    private static final String TIMESTAMP_KEY = "timestamp";
    /**
     * Shared monitor for sendEvents and sendLocationEvent, so that reading, adding to and clearing
     * the stored event list never interleave across the caller thread, the background thread and
     * queue triggers.
     */
    private static final Object LOCK_OBJ = new Object();

    public LocationEventsIntentService() {
        super(LocationEventsIntentService.class.getName());
    }

    /**
     * Wraps the single event in a one-element JSON array string under the EVENTS bundle key and
     * broadcasts it as SEND_EVENTS feedback. Any failure is logged and swallowed, so one bad event
     * does not stop the broadcast loop in sendEvents.
     */
    public static void broadcastLocationEvent(Context context, Event event) {
        try {
            JSONArray eventsArray = EventJson.toJSONArray(new Event[]{event});
            Bundle data = new Bundle();
            String eventsString = eventsArray.toString();
            data.putString("co.ralbevio.mobile.push.sdk.EVENTS", eventsString);
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, data, null);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to broadcast send location event event", e, "Loc", "Geo");
        }
    }

    /**
     * The location type becomes the event type and the name becomes the event name. The attribute
     * list holds only the location id.
     */
    private static Event generateLocationEvent(String locationType, String locationId, String name, long time) {
        StringAttribute attribute = new StringAttribute(LOCATION_ID_KEY, locationId);
        List<Attribute> attributeList = new LinkedList<>();
        attributeList.add(attribute);
        return new Event(locationType, name, new Date(time), attributeList, null, null);
    }

    /**
     * Returns null unless the extras carry a location id, type, name and timestamp, all non-null.
     * For example, an empty map, as passed by sendLocationEvent's queue task, yields null, so the
     * trigger sends only the stored events.
     */
    public static Event getLocationEvent(Map<String, String> extra) {
        Event event = null;
        if (extra != null) {
            if (extra.containsKey(LOCATION_ID_KEY)) {
                String locationId = extra.get(LOCATION_ID_KEY);
                String locationType = extra.get(LOCATION_TYPE_KEY);
                String name = extra.get(NAME_KEY);
                String timestamp = extra.get(TIMESTAMP_KEY);
                if (locationType != null && locationId != null && name != null && timestamp != null) {
                    try {
                        long time = Long.parseLong(timestamp);
                        Logger.v(TAG, "queue trigger: " + NAME_KEY + " = " + name + " , id = " + locationId + ", timstamp = " + time, "Loc", "Geo");
                        event = generateLocationEvent(locationType, locationId, name, time);
                    } catch (Exception e) {
                        Logger.e(TAG, "Failed to parse timestamp", e, "Loc", "Geo");
                    }
                }
            }
        }
        return event;
    }

    public static QueuedOperationResult sendEvents(Context context, Map<String, String> extra) {
        // Locks for the whole read-send-clear cycle. Without the lock, an event added between the
        // send and clear(context) could be wiped without ever being sent.
        synchronized (LOCK_OBJ) {
            LocationPreferences.LocationEventsManager eventsManager = LocationPreferences.getLocationEventsManager(context);
            List<Event> events = eventsManager.getLocationEvents();
            Event event = getLocationEvent(extra);
            if (event != null) {
                events.add(event);
            }
            // With nothing stored and no usable extras event, the method reports success without a
            // network call.
            if (!events.isEmpty()) {
                try {
                    Logger.d(TAG, "Trying to send location events: " + events, "Loc", "Geo");
                    OperationResult opResult;
                    if ((opResult = EventsManager.sendEvents(context, events)).isSuccess()) {
                        Logger.d(TAG, "Successful send of location events: " + events, "Loc", "Geo");
                        // The store is cleared only after EventsManager reports success. On any
                        // failure path the stored events are kept for the next attempt.
                        eventsManager.clear(context);

                        // broadcast the location event
                        for (Event e : events) {
                            broadcastLocationEvent(context, e);
                        }
                        return new QueuedOperationResult(opResult.isSuccess());
                    } else {
                        // A thrown error is logged with its stack trace. Otherwise the log message
                        // is extended with the HTTP code, HTTP message and response message when a
                        // response exists.
                        if (opResult.getError() != null) {
                            Logger.e(TAG, "Failed to send location events " + opResult.getMessage(), opResult.getError(), "Loc", "Geo");
                        } else {
                            // add http info to error message
                            String httpResponseCodeMessage = "";
                            if (opResult.getHttpResponse() != null) {
                                httpResponseCodeMessage = " [" + opResult.getHttpResponse().getHttpResponseCode() + ", " + opResult.getHttpResponse().getHttpResponseMessage() + ", " + opResult.getHttpResponse().getResponseMessage() + "]";
                            }

                            Logger.e(TAG, "Failed to send location events " + opResult.getMessage() + httpResponseCodeMessage, "Loc", "Geo");
                        }
                        return new QueuedOperationResult(false);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Failed to send location event", e, "Loc", "Geo");
                    return new QueuedOperationResult(false);
                }
            } else {
                return new QueuedOperationResult(true);
            }
        }
    }

    /**
     * Stamps the event with the current time and persists it before any send, so the event
     * survives even if both delivery paths fail.
     */
    public static void sendLocationEvent(final Context context, String locationType, String locationId, String name) {
        synchronized (LOCK_OBJ) {
            Event event = generateLocationEvent(locationType, locationId, name, System.currentTimeMillis());

            LocationPreferences.LocationEventsManager manager = LocationPreferences.getLocationEventsManager(context);
            manager.addEvent(context, event);
            final Map<String, String> extra = new HashMap<>();
            // The background thread calls sendEvents, which needs LOCK_OBJ. This method still
            // holds that lock, so the thread waits until the queue task below has been added.
            sendLocationEventsInNewThread(context);

            try {
                // Adds a queue task with empty extras as a fallback to the direct send. If the add
                // throws, it is retried once, and a second failure propagates to the caller.
                new LocationEventsQueueManger(context).add(new LocationEventsIntentService(), extra);
            } catch (Throwable e) {
                Logger.d(TAG, name + " event for location " + locationId + " send failed. Error is: " + e + ". Initiating backoff plan...", "Loc", "Geo");
                new LocationEventsQueueManger(context).add(new LocationEventsIntentService(), extra);
            }
        }
    }

    /**
     * Fire-and-forget send of the stored events only, because the extras are empty. The result is
     * discarded and exceptions are logged at debug level.
     */
    public static void sendLocationEventsInNewThread(final Context context) {
        final Map<String, String> extra = new HashMap<>();
        Thread t = new Thread() {
            @Override
            public void run() {
                try {
                    Logger.d(TAG, "Trying to send location events in a threaded task", "Loc", "Geo");
                    sendEvents(context, extra);
                } catch (Exception e) {
                    Logger.d(TAG, "Failed to send location events in a threaded task", e, "Loc", "Geo");
                }
            }
        };

        t.start();
    }

    @Override
    protected BackOff getBackoff(Context context) {
        return new GeofenceUbBackOff(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return LocationEventsJob.class;
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new LocationEventsQueueManger(context);
    }

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extraData) {
        SdkState state = MceSdk.getRegistrationClient().getSdkState(context);
        if (SdkState.REGISTERED.equals(state)) {
            Logger.v(TAG, "onQueueTrigger was called", "Loc", "Geo", "Task");
            return sendEvents(context, extraData);
        } else {
            return new QueuedOperationResult(false);
        }
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean initiateNow) {
        // With initiateNow the alarm fires at the current elapsed time. Otherwise the scheduling
        // interval is added. ELAPSED_REALTIME_WAKEUP counts time since boot and wakes the device
        // when it fires.
        long interval = (initiateNow) ? 0 : getSchedulingInterval(context);
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + interval, alarmIntent);
        Logger.v(TAG, "scheduled with interval " + interval, "Loc", "Geo", "Task");
    }

    //
    // GeofenceUbBackOff
    //
    private static class GeofenceUbBackOff extends BackOff {
        private static final String CLASS_NAME = "GeofenceUbBackOff";

        GeofenceUbBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Retry delays in minutes, seven steps totalling 40 minutes.
            long[] timesMin = {1L, 1L, 1L, 2L, 5L, 10L, 20L}; // 1 + 1 + 1 + 2 + 5 + 10 + 20 = 40min
            return timesMin;
        }

        @Override
        public String getClassName() {
            return CLASS_NAME;
        }
    }
}
