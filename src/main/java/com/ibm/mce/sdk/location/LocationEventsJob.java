/*
 * Turns a queued location trigger into an event and delivers it. onQueueTrigger reads four string
 * extras and drops incomplete or unparsable entries by reporting success. It builds the event with
 * generateLocationEvent and tries to send it at once. A successful send is also broadcast as
 * feedback. A failed send is either reported back for a retry or moved to the regular events
 * store, depending on how the events interval compares with the current back-off. The overridden
 * factory methods tie this job to its own queue manager, listener and back-off schedule.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;
import android.os.Bundle;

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
import com.ibm.mce.sdk.wi.QueueJob;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

@Instrumented
public class LocationEventsJob extends QueueJob {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n"
            + "Â© Copyright IBM Corp. 2018, ${YEAR}.\nUS Government Users Restricted Rights "
            + "- Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract "
            + "with IBM Corp.\n\n";

    /**
     * The {TAG} used in the internal logger
     */
    private static final String TAG = "@Location.@IntentService.@Events";

    /**
     * Extras key whose value also becomes the event's single attribute.
     */
    public static final String LOCATION_ID_KEY = "locationId";

    /**
     * Extras key whose value is used as the event type.
     */
    public static final String LOCATION_TYPE_KEY = "locationType";

    /**
     * Extras key holding epoch milliseconds as a decimal string.
     */
    private static final String TIMESTAMP_KEY = "timestamp";

    private static final String NAME_KEY = "name";

    /**
     * Wraps the one event in a JSON array string under the events extra and sends it as
     * send-events feedback; any exception is logged and swallowed, so callers never see a failure.
     */
    public static void broadcastLocationEvent(Context context, Event event) {
        try {
            Bundle bundle = new Bundle();
            JSONArray jsonArray = EventJson.toJSONArray(new Event[]{event});
            bundle.putString("com.ibm.mce.sdk.EVENTS", !(jsonArray instanceof JSONArray)? jsonArray.toString(): JSONArrayInstrumentation.toString(jsonArray));
            DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SEND_EVENTS, bundle, null);
        } catch (Exception exception) {
            Logger.e(TAG, "Failed to broadcast send location event event", exception);
        }
    }

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras) {
        Logger.v(TAG, "onQueueTrigger was called");

        if (null != extras) {
            String locationId = extras.get(LOCATION_ID_KEY);
            String locationType = extras.get(LOCATION_TYPE_KEY);
            String name = extras.get(NAME_KEY);
            String timeStampString = extras.get(TIMESTAMP_KEY);

            // A missing field cannot succeed on a retry, so the entry is reported as done rather
            // than failed and leaves the queue.
            if ((null == locationType) || (null == locationId) || (null == name) || (null == timeStampString)) {
                return new QueueAlarmListener.QueuedOperationResult(true);
            }

            long timestamp;
            try {
                // "1500000000000" parses, while "abc" or an empty string throws and the entry is
                // discarded the same way.
                timestamp = Long.parseLong(timeStampString);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to parse timestamp", e);
                return new QueueAlarmListener.QueuedOperationResult(true);
            }

            Logger.v(TAG, "queue trigger: name = " + name + " , id = " + locationId + ", timstamp = " + timestamp);

            Event event = generateLocationEvent(locationType, locationId, name, timestamp);
            try {
                OperationResult result = EventsManager.sendEvent(context, event);
                if (result.isSuccess()) {
                    broadcastLocationEvent(context, event);
                    // isSuccess() is true on this path, so this always reports success.
                    return new QueueAlarmListener.QueuedOperationResult(result.isSuccess());
                }

                long eventIntervalMs = SdkPreferences.getEventsInterval(context);
                // The current delay comes from the 1 to 20 schedule defined in GeofenceUbBackOff.
                long lastRetryTimeMs = new GeofenceUbBackOff(context).getBackoffInMs();
                // For example, an interval of 300000 ms against a 60000 ms back-off takes this
                // branch and fails the entry.
                if (eventIntervalMs > lastRetryTimeMs) {
                        // report the failure so the queue retries the event
                    return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
                } 

                // Once the back-off reaches or passes the events interval, the event goes to the
                // general events store and the entry is reported done, so this queue stops
                // retrying it.
                EventsManager.addEvent(context, event, false);
                return new QueueAlarmListener.QueuedOperationResult(true);

            } catch (Exception e) {
                Logger.e(TAG, "Failed to send location event", e);
                // An exception reports failure, so the entry stays for another attempt.
                return new QueueAlarmListener.QueuedOperationResult(false);
            }
        }
            
        // With no extras there is nothing to send, so the entry is reported done.
        Logger.d(TAG, "wakeful trigger: extra = null");
        return new QueueAlarmListener.QueuedOperationResult(true);
    }


    /**
     * The type comes from locationType, the time is the millisecond timestamp, and the location id
     * is the only attribute; the last two constructor arguments are null.
     */
    private static Event generateLocationEvent(String locationType, String locationId, String name, long timestamp) {
        Attribute locationIdAttribute = new StringAttribute(LOCATION_ID_KEY, locationId);
        List<Attribute> attributes = new LinkedList<>();
        attributes.add(locationIdAttribute);
        Date eventTime = new Date(timestamp);
        Event event = new Event(locationType, name, eventTime, attributes, null, null);
        return event;
    }


    /**
     * Gives the base back-off the delay sequence 1, 1, 1, 2, 5, 10, 20 under its own class name.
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
         * Queue retries use the same schedule that onQueueTrigger compares against the events
         * interval.
         */
        @Override
        protected BackOff getBackoff(Context context) {
            return new GeofenceUbBackOff(context);
        }

        @Override
        public QueueManger getQueueManger(Context context) {
            return new LocationEventsQueueManger(context);
        }

        @Override
        protected QueueAlarmListener getListener() {
            return new LocationEventsIntentService();
        }

}
