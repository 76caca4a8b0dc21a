/*
 * Sends enter, exit and dwell events for geofence, beacon and custom locations, and queues the
 * events that fail for later retry. sendLocationEvent builds the event on a new thread and sends
 * it through EventsManager; a success is broadcast as SEND_EVENTS feedback, while a failure or
 * throwable stores the event fields as string extras in LocationEventsQueueManger. The queue later
 * calls onQueueTrigger, which rebuilds the event with its original timestamp and retries it. Retry
 * timing follows GeofenceUbBackOff, and scheduleAlarms sets the alarm that drives it.
 */
package com.ibm.mce.sdk.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.ibm.mce.sdk.SdkPreferences;
import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.attribute.StringAttribute;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.events.EventJson;
import com.ibm.mce.sdk.events.EventsManager;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Plugs into the queue and alarm machinery of QueueAlarmListener by providing the backoff, the job
 * class, the queue manager and the retry handler.
 */
@Instrumented
public class LocationEventsIntentService extends QueueAlarmListener {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    public static final String CUSTOM_LOCATION_EVENT_TYPE = "custom";
    public static final String GEOFENCE_EVENT_TYPE = "geofence";
    public static final String IBEACON_EVENT_TYPE = "ibeacon";
    public static final String LOCATION_DWELL_EVENT_NAME = "dwell";
    public static final String LOCATION_ENTER_EVENT_NAME = "enter";
    public static final String LOCATION_EXIT_EVENT_NAME = "exit";
    /**
     * Used both as a queue extra key and as the attribute name on the generated event.
     */
    public static final String LOCATION_ID_KEY = "locationId";
    public static final String LOCATION_TYPE_KEY = "locationType";
    private static final String NAME_KEY = "name";
    private static final String TAG = "@Location.@IntentService.@Events";
    private static final String TIMESTAMP_KEY = "timestamp";

    /**
     * Retry waits in minutes, step by step: three one-minute waits, then 2, 5, 10 and 20 minutes.
     */
    private class GeofenceUbBackOff extends BackOff {
        GeofenceUbBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[]{1, 1, 1, 2, 5, 10, 20};
        }

        @Override
        public String getClassName() {
            return "GeofenceUbBackOff";
        }
    }

    /**
     * The no-argument form passes the class name to the superclass. sendLocationEvent also creates
     * an instance as the listener for each queued item.
     */
    public LocationEventsIntentService() {
        super(LocationEventsIntentService.class.getName());
    }

    /**
     * Wraps the single event in a JSON array string under the "com.ibm.mce.sdk.EVENTS" key; any
     * failure is only logged.
     */
    public static void broadcastLocationEvent(Context context, Event event) {
        try {
            Bundle bundle = new Bundle();
            JSONArray array = EventJson.toJSONArray(new Event[]{event});
            bundle.putString("com.ibm.mce.sdk.EVENTS", !(array instanceof JSONArray) ? array.toString() : JSONArrayInstrumentation.toString(array));
            DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, bundle, null);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to broadcast send location event event", e);
        }
    }

    /**
     * For example, ("geofence", "17", "enter", t) yields an event of type geofence named enter,
     * dated t, with the single attribute locationId = 17.
     */
    private static Event generateLocationEvent(String locationType, String locationId, String eventName, long timestamp) {
        List<Attribute> attributes = new LinkedList<>();
        attributes.add(new StringAttribute(LOCATION_ID_KEY, locationId));
        return new Event(locationType, eventName, new Date(timestamp), attributes, null, null);
    }

    /**
     * The timestamp is taken once, before sending, and is stored with a queued retry so that a
     * retried event keeps its original time.
     */
    public static void sendLocationEvent(final Context context, final String locationType, final String locationId, final String name) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                Logger.v(LocationEventsIntentService.TAG, "task added with location id: " + locationId + " (" + name + ")");
                long timestamp = System.currentTimeMillis();
                Event event = LocationEventsIntentService.generateLocationEvent(locationType, locationId, name, timestamp);
                OperationResult result;
                try {
                    result = EventsManager.sendEvent(context, event);
                    if (result.isSuccess()) {
                        Logger.d(LocationEventsIntentService.TAG, name + " event for location " + locationId + " was sent successfully");
                        LocationEventsIntentService.broadcastLocationEvent(context, event);
                        return;
                    }
                    Logger.d(LocationEventsIntentService.TAG, name + " event for location " + locationId + " send failed. Error is: " + result.getError() + ". Initiating backoff plan...");
                    // Every field is stored as a string, including the timestamp as decimal text
                    // (1000 becomes "1000"), which onQueueTrigger parses back.
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put(LocationEventsIntentService.LOCATION_TYPE_KEY, locationType);
                    extras.put(LocationEventsIntentService.LOCATION_ID_KEY, locationId);
                    extras.put(LocationEventsIntentService.NAME_KEY, name);
                    extras.put(LocationEventsIntentService.TIMESTAMP_KEY, String.valueOf(timestamp));
                    new LocationEventsQueueManger(context).add(new LocationEventsIntentService(), extras);
                } catch (Throwable ex) {
                    Logger.d(LocationEventsIntentService.TAG, name + " event for location " + locationId + " send failed. Error is: " + ex + ". Initiating backoff plan...");
                    HashMap<String, String> extras = new HashMap<>();
                    extras.put(LocationEventsIntentService.LOCATION_TYPE_KEY, locationType);
                    extras.put(LocationEventsIntentService.LOCATION_ID_KEY, locationId);
                    extras.put(LocationEventsIntentService.NAME_KEY, name);
                    extras.put(LocationEventsIntentService.TIMESTAMP_KEY, String.valueOf(timestamp));
                    new LocationEventsQueueManger(context).add(new LocationEventsIntentService(), extras);
                }
            }
        }.start();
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

    /**
     * Null extras report true with nothing sent. Otherwise the event is rebuilt from the stored
     * strings and sent again.
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        Logger.v(TAG, "onQueueTrigger was called");
        if (extras != null) {
            String locationId = extras.get(LOCATION_ID_KEY);
            String locationType = extras.get(LOCATION_TYPE_KEY);
            String name = extras.get(NAME_KEY);
            long timestamp = Long.parseLong(extras.get(TIMESTAMP_KEY));
            Logger.v(TAG, "queue trigger: name = " + name + " , id = " + locationId + ", timstamp = " + timestamp);
            Event event = generateLocationEvent(locationType, locationId, name, timestamp);
            OperationResult result;
            try {
                result = EventsManager.sendEvent(context, event);
                if (result.isSuccess()) {
                    broadcastLocationEvent(context, event);
                    return new QueuedOperationResult(result.isSuccess());
                } else if (SdkPreferences.getEventsInterval(context) > new GeofenceUbBackOff(context).getBackoffInMs()) {
                    return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
                } else {
                    EventsManager.addEvent(context, event, false);
                    return new QueuedOperationResult(true);
                }
            } catch (Exception ex) {
                // An exception during sending reports false, leaving the item for another retry.
                Logger.e(TAG, "Failed to send location event", ex);
                return new QueuedOperationResult(false);
            }
        }
        Logger.d(TAG, "wakeful trigger: extra = null");
        return new QueuedOperationResult(true);
    }

    /**
     * With forceImmediate the interval stays 0, so the alarm is set for the current
     * elapsed-realtime clock value; otherwise it fires after getSchedulingInterval.
     */
    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean forceImmediate) {
        long interval = 0;
        if (!forceImmediate) {
            interval = getSchedulingInterval(context);
        }
        alarmManager.set(2, SystemClock.elapsedRealtime() + interval, alarmIntent);
        Logger.v(TAG, "scheduled with interval " + interval);
    }
}
