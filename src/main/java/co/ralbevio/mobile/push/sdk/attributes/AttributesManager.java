/*
 * Sends attribute set and delete requests for the registered device to the server and mirrors
 * accepted changes into the local attribute store. Each static worker narrows its JSON payload
 * through StoredAttributeDatabase filtering and requires both a channel id and a user id from the
 * registration details. It then picks the channel or user URL from AttributesPreferences.URL and
 * treats only HTTP 202 as success. On success it updates the stored attributes and, if asked,
 * broadcasts a Bundle describing the operation through MessagingManager. The Map-taking wrappers
 * read their flags from extras keyed by AttributesQueueConsumer constants and turn IO failures
 * into failed results.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AttributesManager implements SdkTags {

    private static final String TAG = "AttributesManager";

    /**
     * Shared by both workers so set and delete feedback go out on the same broadcast action;
     * receivers tell them apart by the OPERATION_TYPE string in the Bundle.
     */
    private static void broadcastAttributesOperationEvent(Context appContext, Bundle data) throws JSONException {
        MessagingManager.broadcastFeedback(appContext, Constants.Feedback.BroadcastAction.ATTRIBUTES_OPERATION, data, null);
    }

    /**
     * Expects a JSON object with a "keys" array, for example {"keys":["a","b"]}, and puts only
     * that array into the Bundle, so other fields do not reach the broadcast. A missing or
     * non-array "keys" throws JSONException, which the caller logs.
     */
    private static Bundle generateDeleteAttributeOperationBundle(String attributeKeysData) throws JSONException {
        JSONObject deleteAttributeKeysJson = new JSONObject(attributeKeysData);
        JSONArray attributeKeys = deleteAttributeKeysJson.getJSONArray("keys");

        Bundle msgContent = new Bundle();
        msgContent.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.deleteAttributes.name());
        msgContent.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTE_KEYS", attributeKeys.toString());

        return msgContent;
    }

    /**
     * Reads the "attributes" array instead, and tags the Bundle with the updateAttributes type
     * whether the send was a PUT or a POST.
     */
    private static Bundle generateSetAttributeOperationBundle(String attributesData) throws JSONException {
        JSONObject updateAttributesJson = new JSONObject(attributesData);
        JSONArray attributes = updateAttributesJson.getJSONArray("attributes");

        Bundle msgContent = new Bundle();
        msgContent.putString("co.ralbevio.mobile.push.sdk.OPERATION_TYPE", AttributesOperation.Type.updateAttributes.name());
        msgContent.putString("co.ralbevio.mobile.push.sdk.ATTRIBUTES", attributes.toString());

        return msgContent;
    }

    /**
     * The channel flag is true whenever the channels key is present, whatever its value, and
     * broadcasting is always requested. MalformedURLException must be caught before IOException
     * because it is a subclass; the other order would not compile.
     */
    public static OperationResult deleteAttributes(Context appContext,
                                                   Map<String, String> extras) {
        try {
            return deleteAttributes(appContext, extras.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY),
                    extras.get(AttributesQueueConsumer.ATTRIBUTE_KEYS_EXTRAS_KEY), true);
        } catch (MalformedURLException muex) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.",
                    muex, "Attr", "SrvA");
            return new OperationResult(false, null, muex);
        } catch (IOException ioex) {
            Logger.e(TAG, "Error while updating attributes with MCE", ioex, "Attr");
            return new OperationResult(false, null, ioex);
        }
    }

    /**
     * Returns failure with no response and no exception when registration is incomplete, and
     * success with no response when filtering leaves nothing to delete. A non-202 reply gives
     * failure carrying the response, and a 202 gives success with it. IO errors from the request
     * reach the caller.
     */
    public static OperationResult deleteAttributes(final Context appContext, final boolean isChannelAttributes,
                                                   final String attributeKeysData, final boolean broadcastOperationToReceiver) throws IOException {

        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(appContext);
        final String channelId = details.getChannelId();
        final String userId = details.getUserId();

        // Registration is checked before filtering here, unlike setAttributes, so an unregistered
        // device reports failure even when no keys would be sent.
        if (channelId != null && userId != null) {
            String filteredAttributeKeysData = StoredAttributeDatabase.filterAttributesKeysData(appContext, attributeKeysData);

            if (filteredAttributeKeysData == null) {
                //nothing to update
                return new OperationResult(true, null, null);
            }

            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannelAttributes, "Attr");
            HttpHelper.Response response = HttpHelper.deleteJson(isChannelAttributes ? AttributesPreferences.URL.getChannelAttributesUrl(appContext) : AttributesPreferences.URL.getUserAttributesUrl(appContext),
                    filteredAttributeKeysData);
            // Only 202 Accepted counts; a 200 or 204 reply, or a null response, falls through to
            // the failure result below.
            if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                Logger.d(TAG, "Delete attributes was successfully sent to the server: " + response.getHttpResponseCode(), "Attr", "SrvA");

                try {
                    // The store is changed only after the server accepted the delete, and the keys
                    // removed are the filtered ones that were sent. A JSON error here is ignored
                    // and does not change the success result.
                    StoredAttributeDatabase.Helper databaseHelper = StoredAttributeDatabase.getHelper(appContext);
                    JSONObject deleteAttributeKeysJson = new JSONObject(filteredAttributeKeysData);
                    databaseHelper.deleteAttribute(deleteAttributeKeysJson.getJSONArray("keys"));
                    Logger.d(TAG, "Stored attributes state: " + databaseHelper.getAllStoredAttributes(), "Attr");
                } catch (JSONException ex) {

                }
                // The local delete has already run when the broadcast is sent.
                if (broadcastOperationToReceiver) {
                    try {
                        Bundle msgContent = generateDeleteAttributeOperationBundle(filteredAttributeKeysData);
                        broadcastAttributesOperationEvent(appContext, msgContent);
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
                    }
                }

                return new OperationResult(true, response, null);
            }
            return new OperationResult(false, response, null);
        } else {
            Logger.i(TAG, "Device not registered - not deleting attributes");
        }
        return new OperationResult(false, null, null);
    }

    /**
     * The update flag, like the channel flag, is set by the presence of its key alone. The
     * attribute JSON is passed on unparsed, and the static worker's filtering decides what is
     * sent.
     */
    public OperationResult setAttributes(Context appContext,
                                         Map<String, String> extras) {
        try {
            boolean isChannelAttribute = extras.containsKey(AttributesQueueConsumer.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extras.containsKey(AttributesQueueConsumer.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            String attributeData = extras.get(AttributesQueueConsumer.ATTRIBUTES_EXTRAS_KEY);
            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannelAttribute + " & isUpdate = " + isUpdate, "Attr");
            return setAttributes(appContext, isChannelAttribute, isUpdate, attributeData, true);
        } catch (MalformedURLException muex) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.",
                    muex, "Attr", "SrvA");
            return new OperationResult(false, null, muex);
        } catch (IOException ioex) {
            Logger.e(TAG, "Error while updating attributes with MCE", ioex, "Attr");
            return new OperationResult(false, null, ioex);
        }
    }

    /**
     * Filtering runs before the registration check, so a payload that filters to null reports
     * success even on an unregistered device. Otherwise the results match deleteAttributes:
     * failure without a response when unregistered, failure with the response for a non-202 reply,
     * success with it on 202.
     */
    public static OperationResult setAttributes(final Context appContext, final boolean isChannelAttributes,
                                                final boolean isUpdate, final String attributeData, final boolean broadcastOperationToReceiver) throws IOException {

        String filteredAttributeData = StoredAttributeDatabase.filterAttributesData(appContext, attributeData);

        if (filteredAttributeData == null) {
            //nothing to update
            return new OperationResult(true, null, null);
        }

        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(appContext);
        final String channelId = details.getChannelId();
        final String userId = details.getUserId();

        if (channelId != null && userId != null) {
            HttpHelper.Response response;
            final String url = isChannelAttributes ? AttributesPreferences.URL.getChannelAttributesUrl(appContext) : AttributesPreferences.URL.getUserAttributesUrl(appContext);
            // isUpdate false sends a PUT, true a POST; for example isChannelAttributes true with
            // isUpdate true posts to the channel attribute URL.
            if (!isUpdate) {
                response = HttpHelper.sendJson(url, "PUT", filteredAttributeData);
            } else {
                response = HttpHelper.postJson(url, filteredAttributeData);
            }
            if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                Logger.d(TAG, "Set attributes was successfully sent to the server: " + response.getHttpResponseCode(), "Attr", "SrvA");
                // Unlike the delete path, the broadcast is sent before the store is written.
                if (broadcastOperationToReceiver) {
                    try {
                        Bundle msgContent = generateSetAttributeOperationBundle(filteredAttributeData);
                        broadcastAttributesOperationEvent(appContext, msgContent);
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e, "Attr");
                    }
                }

                // Stores the filtered "attributes" array, which is what was sent. A JSON error is
                // logged with the payload, and the call still returns success because the server
                // already accepted it.
                try {
                    StoredAttributeDatabase.Helper databaseHelper = StoredAttributeDatabase.getHelper(appContext);
                    JSONObject updateAttributesJson = new JSONObject(filteredAttributeData);
                    JSONArray attributes = updateAttributesJson.getJSONArray("attributes");
                    databaseHelper.storeAttributes(attributes);
                    Logger.d(TAG, "Stored attributes state: " + databaseHelper.getAllStoredAttributes(), "Attr", "SrvA");
                } catch (JSONException ex) {
                    Logger.e(TAG, "Failed to store attributes: " + filteredAttributeData, ex, "Attr");
                }
                return new OperationResult(true, response, null);
            }
            return new OperationResult(false, response, null);
        } else {
            Logger.i(TAG, "Device not registered - not sending attributes", "Attr");
        }

        return new OperationResult(false, null, null);
    }
}
