/*
 * Persists attribute set and delete requests as queued tasks and replays them when the queue
 * fires. addToQueue turns a request into a string map holding the JSON payload, the channel and
 * update flags, the action type and an optional request id, and stores it through
 * AttributesQueueManager. onQueueTrigger reads that map back and dispatches to
 * AttributesClientImpl's setAttributesNow or deleteAttributesNow. On success with a request id it
 * sends the client callback. The inherited QueueAlarmListener logic uses the overridden queue
 * manager, back-off, alarm and job hooks to drive the trigger.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.QueueAlarmListener;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

@Instrumented
public class AttributesQueueConsumer extends QueueAlarmListener implements SdkTags {

    private static final String TAG = "AttributesIntentService";

    /**
     * The channel and update flags are read by presence alone wherever they are checked, so their
     * stored value does not matter.
     */
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";
    public static final String ATTRIBUTES_ACTION_TYPE = "ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";

    /**
     * Stored under ATTRIBUTES_ACTION_TYPE by name(), so renaming a constant would leave rows
     * already queued unmatched.
     */
    public enum AttributesActionType {
        SET_ATTRIBUTES,
        DELETE_ATTRIBUTES
    }

    public AttributesQueueConsumer() {
        super(AttributesQueueConsumer.class.getName());
    }

    /**
     * Example: one attribute with channel true and update false gives {attributes: "[...]",
     * channels: "true"} and no update key; a false flag is expressed by leaving its key out.
     */
    public static Map<String, String> createAttributesExtra(List<Attribute> attributes, boolean isChannelAttributes, boolean isUpdateAttributes) throws JSONException {
        Map<String, String> attributesExtra = new HashMap<>();
        JSONArray attributesArray = AttributeJson.toJSONArray(attributes);
        attributesExtra.put(ATTRIBUTES_EXTRAS_KEY, attributesArray.toString());
        if (isChannelAttributes) {
            attributesExtra.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        if (isUpdateAttributes) {
            attributesExtra.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return attributesExtra;
    }

    private static Map<String, String> createAttributesDeletesExtra(List<String> attributeKeys, boolean isChannelAttributes) throws JSONException {
        Map<String, String> attributesDeleteExtra = new HashMap<>();
        JSONArray attributesKeyArray = MessagingManager.StringJson.toJSONArray(attributeKeys);
        attributesDeleteExtra.put(ATTRIBUTE_KEYS_EXTRAS_KEY, attributesKeyArray.toString());
        if (isChannelAttributes) {
            attributesDeleteExtra.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }
        return attributesDeleteExtra;
    }

    /**
     * The action type and optional request id are added on top of the payload map before the row
     * is queued. A null requestId leaves the key absent, so the trigger sends no callback.
     */
    public static void addToQueue(Context appContext, List<Attribute> attributes, boolean isChannelAttributes,
                                  boolean isUpdateAttributes, String requestId) throws JSONException {
        Map<String, String> attributesExtra = createAttributesExtra(attributes, isChannelAttributes, isUpdateAttributes);
        attributesExtra.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.SET_ATTRIBUTES.name());
        if (requestId != null)
            attributesExtra.put(ATTRIBUTES_REQUEST_ID_KEY, requestId);
        new AttributesQueueManager(appContext).add(new AttributesQueueConsumer(), attributesExtra);
    }

    /**
     * Delete overload, told apart from the set overload only by the List element type; it does not
     * record an update flag.
     */
    public static void addToQueue(Context appContext, List<String> attributeKeys, boolean isChannelAttributes,
                                  String requestId) throws JSONException {
        Map<String, String> attributesKeyExtra = createAttributesDeletesExtra(attributeKeys, isChannelAttributes);
        attributesKeyExtra.put(ATTRIBUTES_ACTION_TYPE, AttributesActionType.DELETE_ATTRIBUTES.name());
        if (requestId != null)
            attributesKeyExtra.put(ATTRIBUTES_REQUEST_ID_KEY, requestId);
        new AttributesQueueManager(appContext).add(new AttributesQueueConsumer(), attributesKeyExtra);
    }

    @Override
    public QueueManger getQueueManger(Context appContext) {
        return new AttributesQueueManager(appContext);
    }

    @Override
    protected BackOff getBackoff(Context appContext) {
        return new AttrBackOff(appContext);
    }

    /**
     * Returns a plain failure when the SDK state is not REGISTERED, without reading the extras.
     * Otherwise the action type string selects set or delete, and the result's success and HTTP
     * response are copied into the queued result. The callback for the request id is sent only
     * after a successful operation.
     */
    @Override
    public QueuedOperationResult onQueueTrigger(Context appContext, Map<String, String> extra) {
        SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(appContext);
        if (SdkState.REGISTERED.equals(sdkState)) {
            OperationResult result;
            Logger.d(TAG, "Attributes onQueueTrigger was called", "Attr", "Task");
            if (extra != null) {
                String attributesActionType = extra.get(ATTRIBUTES_ACTION_TYPE);
                final String requestId = extra.get(ATTRIBUTES_REQUEST_ID_KEY);
                Logger.d(TAG, "Attributes action type: " + attributesActionType, "Attr", "Task");
                if (attributesActionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
                    result = setAttributes(appContext, extra);
                } else if (attributesActionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
                    result = deleteAttributes(appContext, extra);
                } else {
                    result = null;
                }
                if (result.isSuccess() && requestId != null)
                    AttributesClientImpl.sendCallback(requestId);

                return new QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
            } else {
                Logger.e(TAG, "Extra is null in MCEAttributesListener.", "Attr", "Task");

                return new QueuedOperationResult(false);
            }
        } else {
            return new QueuedOperationResult(false);
        }
    }

    /**
     * Rebuilds Attribute objects from the stored JSON and hands them to setAttributesNow with
     * broadcasting on. A JSON parse error becomes a failed result with the exception attached.
     */
    public OperationResult setAttributes(Context appContext,
                                         Map<String, String> extras) {
        try {
            boolean isChannelAttribute = extras.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extras.containsKey(AttributesQueueConsumer.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            JSONArray jsonAttributes = new JSONArray(extras.get(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY));
            List<Attribute> attributes = AttributeJson.fromJSONArray(jsonAttributes);
            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannelAttribute + " & isUpdate = " + isUpdate, "Attr", "Task");

            return ((AttributesClientImpl)MceSdk.getAttributesClient(true)).setAttributesNow(appContext, attributes, isChannelAttribute, isUpdate, true);
        } catch (MalformedURLException muex) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.",
                    muex, "Attr", "Task");
            return new OperationResult(false, null, muex);
        } catch (IOException ioex) {
            Logger.e(TAG, "Error while updating attributes with MCE", ioex, "Attr", "Task");
            return new OperationResult(false, null, ioex);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Same flow for deletes: the stored keys JSON is turned back into a string list, and the
     * channel flag is read by presence.
     */
    public OperationResult deleteAttributes(Context appContext,
                                            Map<String, String> extras) {
        try {
            boolean isChannelAttribute = extras.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            JSONArray jsonAttributes = new JSONArray(extras.get(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY));
            List<String> attributes = MessagingManager.StringJson.fromJSONArray(jsonAttributes);
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannelAttribute, "Attr", "Task");
            return ((AttributesClientImpl)MceSdk.getAttributesClient(true)).deleteAttributesNow(appContext, attributes, isChannelAttribute, true);
        } catch (MalformedURLException muex) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.",
                    muex, "Attr", "Task");
            return new OperationResult(false, null, muex);
        } catch (IOException ioex) {
            Logger.e(TAG, "Error while updating attributes with MCE", ioex, "Attr", "Task");
            return new OperationResult(false, null, ioex);
        } catch (JSONException e) {
            return new OperationResult(false, null, e);
        }
    }

    /**
     * With triggerAlarm true the trigger time is the current elapsed time, so the alarm fires at
     * once; otherwise it fires getSchedulingInterval milliseconds later. ELAPSED_REALTIME_WAKEUP
     * counts time since boot, including sleep, and wakes the device.
     */
    @Override
    public void scheduleAlarms(Context appContext, AlarmManager am, PendingIntent pi, boolean triggerAlarm) {
        long interval;
        if (triggerAlarm) {
            interval = 0;
        } else {
            interval = getSchedulingInterval(appContext);
        }
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval, pi);
        Logger.d(TAG, "Attributes service was scheduled with interval " + (SystemClock.elapsedRealtime() + interval), "Attr", "Task");
    }

    @Override
    public Class getJobClass(Context appContext) {
        return AttributesJob.class;
    }

    /**
     * Gives BackOff this queue's retry schedule: nine delays in minutes rising from 1 to 90, with
     * the first two equal.
     */
    private class AttrBackOff extends BackOff {

        AttrBackOff(Context appContext) {
            super(appContext);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }
    }
}
