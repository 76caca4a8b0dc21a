/*
 * Public entry points that queue attribute changes instead of sending them. Each interface method
 * calls deleteAttributes or setAttributes with fixed channel and update flags and a null request
 * id. Those two check that registration has both a user id and a channel id, then hand the enqueue
 * to one shared background thread.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.QueuedAttributesClientInternal;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

@SuppressWarnings("WeakerAccess")
public class QueuedAttributesClientImpl implements QueuedAttributesClient, QueuedAttributesClientInternal, SdkTags {

    private static final String TAG = "AttributesClient";

    /**
     * One thread runs the enqueues in submission order, so two calls made one after the other are
     * queued in that order. The thread is non-daemon and static, so all instances share it.
     */
    private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * When the user or channel id is missing, nothing is queued and the caller gets no error.
     * Queueing runs on a background executor, so this returns before the row is written, and JSON errors
     * are only logged.
     */
    static void deleteAttributes(final Context appContext, final List<String> attributeKeys,
                                 final boolean channel, final String requestId) {
        Logger.d(TAG, "SDK delete attributes was called with channel = " + channel, "Attr");
        // Registration is read on the caller's thread at call time; the queued task does not check
        // it again.
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(appContext);
        final String userId = details.getUserId();
        final String channelId = details.getChannelId();

        if (userId != null && channelId != null) {
            ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AttributesQueueConsumer.addToQueue(appContext, attributeKeys, channel, requestId);
                        Logger.d(TAG, "Attributes service was initialized with delete attributes", "Attr");
                    } catch (JSONException ex) {
                        Logger.e(TAG, "JSON error while creating attribute keys", ex, "Attr");
                    }
                }
            });
        } else {
            Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled", "Attr");
        }
    }

    /**
     * Same rules as deleteAttributes: nothing is queued without both ids, the call returns before
     * queueing, and JSON errors are only logged. channel selects channel or user attributes, and
     * update is stored as the update flag.
     */
    static void setAttributes(final Context appContext, final List<Attribute> attributes,
                              final boolean channel, final boolean update, final String requestId) {
        Logger.d(TAG, "SDK set attributes was called with channel = " + channel + " & update = " + update, "Attr");

        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(appContext);
        final String userId = details.getUserId();
        final String channelId = details.getChannelId();

        if (userId != null && channelId != null) {
            ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        AttributesQueueConsumer.addToQueue(appContext, attributes, channel, update, requestId);
                        Logger.d(TAG, "Attributes service was initialized with set attributes", "Attr");
                    } catch (JSONException ex) {
                        Logger.e(TAG, "JSON error while creating attributes", ex, "Attr");
                    }
                }
            });
        } else {
            Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled", "Attr");
        }
    }

    /**
     * The public methods pass requestId null, so their queued tasks end without the client
     * callback.
     */
    @Override
    public void deleteChannelAttributes(final Context appContext, final List<String> attributeKeys) throws JSONException {
        deleteAttributes(appContext, attributeKeys, true, null);
    }

    @Override
    public void deleteUserAttributes(final Context appContext, final List<String> attributeKeys) throws JSONException {
        deleteAttributes(appContext, attributeKeys, false, null);
    }

    /**
     * The only entry point with update false; channel and user updates both pass update true.
     */
    @Override
    public void setUserAttributes(final Context appContext, final List<Attribute> attributes) throws JSONException {
        setAttributes(appContext, attributes, false, false, null);
    }

    @Override
    public void updateChannelAttributes(final Context appContext, final List<Attribute> attributes) throws JSONException {
        setAttributes(appContext, attributes, true, true, null);
    }

    @Override
    public void updateUserAttributes(final Context appContext, final List<Attribute> attributes) throws JSONException {
        setAttributes(appContext, attributes, false, true, null);
    }

}
