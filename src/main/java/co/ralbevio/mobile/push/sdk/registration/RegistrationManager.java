/*
 * Builds the JSON bodies for creating and updating a device registration and for timezone changes,
 * sends them over HTTP, and records the outcome in RegistrationPreferences and SdkPreferences.
 * register posts a full payload only while the stored SDK state is UNREGISTERED. On success it
 * stores the returned channel and user ids and marks the state REGISTERED, and on a first
 * registration it also starts background tasks. updateRegistration may phone home or fall back to
 * register before sending a PUT. updateTimezone sends a PUT only when the default zone differs
 * from the stored one. Each operation reports through an OperationResult and turns caught
 * exceptions into a failed result.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.events.EventsTask;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.messaging.MessagingPreferences;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
class RegistrationManager {

    private static final String TAG = "RegistrationManager";
    /**
     * Keys shared by the outgoing update payload and the parsed registration response.
     */
    private static final String CHANNEL_ID = "channelId";
    private static final String USER_ID = "userId";

    /**
     * Builds the PUT body for a registration update from the stored channel id, user id and app
     * key, the ANDROID_ID install id, and the push-token fields from setRegistrationAttributes.
     */
    public static String buildRegistrationUpdateMsg(Context context) throws JSONException {

        final JSONObject json = new JSONObject();

        json.put(CHANNEL_ID, RegistrationPreferences.getChannelId(context));
        json.put(USER_ID, RegistrationPreferences.getUserId(context));
        json.put("appKey", RegistrationPreferences.getAppKey(context));
        json.put("installId", RegistrationPreferences.getDeviceId(context));

        setRegistrationAttributes(context, json);

        String message = JSONObjectInstrumentation.toString(json);
        return message;

    }

    /**
     * Creates the registration message body in json format that will be posted to create the user registration.
     *
     * @param context Application <code>Context</code>.
     * @return {@link String} representation of the json formatted registration payload.
     * @throws JSONException            Throws Exception if json fails
     * @throws PackageManager.NameNotFoundException Exception gets thrown if package name is not found on native android manifest.
     */
    public static String buildSDKRegistrationMsg(Context context) throws JSONException, PackageManager.NameNotFoundException {

        final JSONObject json = new JSONObject();

        // The payload carries the current default zone, the install id, an ISO 8601 install date
        // taken at build time, the push-token fields and the device attribute array.
        json.put("timezoneId", TimeZone.getDefault().getID());
        json.put("installId", RegistrationPreferences.getDeviceId(context));

        boolean invalidateExistingUser = RegistrationPreferences.isInvalidateExistingUser(context);
        boolean gdpr = RegistrationPreferences.isGdpr(context);

        // Either flag asks the server to invalidate the existing user. register clears gdpr only
        // after a successful registration, so a failed attempt keeps forcing invalidation on the
        // next try.
        json.put("invalidateExistingUser", invalidateExistingUser || gdpr);

        json.put("installDate", Iso8601.toString(new Date()));

        setRegistrationAttributes(context, json);

        // Added after setRegistrationAttributes, so the token fields and the attributes array end
        // up in the same object.
        json.put("attributes", AttributesUtil.createJSONAttributesArray(DeviceAttributes.initAttributes(context)));

        String message = JSONObjectInstrumentation.toString(json);
        return message;
    }


    /**
     * Creates a new timezone update message, if the timezone is changed since last update/registration
     *
     * @return a timezone update message, or <code>null</code> if the
     * timezone was not changed since last update/registration
     * @throws JSONException Throws Exception if json fails
     */
    public static String buildTimezoneUpdateMsg(Context context) throws JSONException {
        // The new zone is stored only once the server accepts it. Until then, a later call builds
        // the message again.
        String message = null;
        // The comparison is against the zone stored after the last accepted update. Example:
        // stored "Europe/Paris" with the device now on "America/New_York" gives
        // {"timezoneId":"America/New_York"}, while equal ids give null.
        String timezoneId = TimeZone.getDefault().getID();
        String deviceTimezone = SdkPreferences.getDeviceTimezone(context);
        if (timezoneId != null && !timezoneId.equals(deviceTimezone)) {
            //Need to update as the timezone has changed
            final JSONObject json = new JSONObject();
            json.put("timezoneId", TimeZone.getDefault().getID());
            message = JSONObjectInstrumentation.toString(json);
        }
        return message;
    }


    /**
     * Parses the registration response and stores the user id it contains.
     *
     * @param response HTTP response of the registration request
     * @return the assigned channel id, or <code>null</code> if the response could not be parsed
     * @throws JSONException Throws exception when json fails
     */
    public static String getChannelIdFromResponse(HttpHelper.Response response, Context context) throws JSONException {
        // Stays null when parsing fails, which register treats as a failed registration.
        String channelId = null;
        try {
            // The response text must parse as a JSON object; anything else lands in the catch
            // below.
            JSONObject json = new JSONObject(response.getResponseMessage());

            // getString throws JSONException when the key is absent, so a response without userId
            // ends in the catch and yields null even if channelId is present.
            String userId = json.getString(USER_ID);
            if (userId != null) {
                Logger.d(TAG, "Found user id in response: " + userId);
                String registeredUserId = RegistrationPreferences.getUserId(context);
                // The stored user id is overwritten only when it differs, which avoids a redundant
                // write and profile entry in setUserId.
                if (!userId.equals(registeredUserId)) {
                    Logger.d(TAG, "Replacing current user id: " + registeredUserId);
                    RegistrationPreferences.setUserId(context, userId);
                }
            } else {
                Logger.d(TAG, "No user id was found in response");
            }
            channelId = json.getString(CHANNEL_ID);
            Logger.d(TAG, "Found channel id in response: " + channelId);
        } catch (JSONException e) {
            // The exception is logged and swallowed; callers see only the null result.
            Logger.e("RegistrationManager" +
                    "JSON Exception in reg response: HttpCode:" + response.getHttpResponseCode() + " ," +
                    "HttpResponseMsg: " + response.getHttpResponseMessage(), e.getMessage());
        }
        return channelId;
    }

    public static void init(Context context) {
        // Stores the running SDK version number under the registered-SDK-version key.
        RegistrationPreferences.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
    }

    /**
     * Registers the device
     */
    public static OperationResult register(Context context) {
        // The check runs under the SdkState class lock, the same lock held when the state is set
        // to REGISTERED below. Any state other than UNREGISTERED, including null when nothing is
        // stored yet, returns success without sending a request.
        synchronized (SdkState.class) {
            if (!SdkState.UNREGISTERED.equals(RegistrationPreferences.getSdkState(context))) {
                Logger.d(TAG, "Sdk is not in unregistered state. Aborting registration");
                return new OperationResult(true, null, null);
            }
        }
        Logger.i(TAG, "Attempt to register sdk.");

        try {
            // Captures the stored channel id before the request. A null or empty value marks this
            // as a first registration, which gates the task startup below.
            String previousUserId = RegistrationPreferences.getChannelId(context);
            String message = buildSDKRegistrationMsg(context);
            HttpHelper.Response response = HttpHelper.postJson(RegistrationPreferences.URL.getRegistrationUrl(context), message);
            // Only HTTP 200 counts as success; every other code goes to the error branch.
            if (response.getHttpResponseCode() == 200) {
                String channelId = getChannelIdFromResponse(response, context);
                // A 200 without a parsable channel id returns failure with the response attached
                // and leaves the state UNREGISTERED.
                if (channelId != null) {
                    // Channel id and state are written together under the lock used by the state
                    // check at the top.
                    synchronized (SdkState.class) {
                        RegistrationPreferences.setChannelId(context, channelId);
                        RegistrationPreferences.setSdkState(context, SdkState.REGISTERED);
                    }
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
                    // Clearing gdpr here means later registrations stop sending
                    // invalidateExistingUser unless the other flag is set.
                    RegistrationPreferences.setGdpr(context, false);
                    RegistrationClientImpl.setRegisteredVersion(context);
                    Logger.writeToProfile("registrationData", message);
                    if (previousUserId == null || previousUserId.length() == 0) {
                        Logger.d(TAG, "sdk registered successfully");
                        Logger.event(Logger.LogEvent.SDK_REG, "success", message);
                        long phoneHomeInterval = SdkPreferences.getPhoneHomeInterval(context);
                        Logger.d(TAG, "Phone home frequency on registration: " + phoneHomeInterval);

                        // An interval of 0 runs phone home at once; any other value hands it to
                        // the repeating scheduler.
                        if (phoneHomeInterval == 0) {
                            Logger.d(TAG, "Running phone home after registration");
                            PhoneHomeManager.onAppStartup(context);
                        } else {
                            MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
                        }
                        MceSdkTaskScheduler.startRepeatingTask(context, EventsTask.getInstance(), null, true);

                        // Session tracking starts only when both preferences are on, and the
                        // activated flag records that it was started.
                        if (SdkPreferences.isSessionTrackingEnabled(context) && SdkPreferences.isSessionServiceEnabled(context)) {
                            Logger.d(TAG, "Enabling session tracking service");
                            MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                            SdkPreferences.setSessionServiceActivated(context, true);
                        } else {
                            Logger.d(TAG, "No session tracking service");
                        }
                    }
                    // Recorded on every successful registration, first or repeated.
                    RegistrationPreferences.setLastUpdatedOSVer(context, Build.VERSION.SDK_INT);
                    RegistrationPreferences.setLastUpdatedSDKVer(context, MceSdk.getSdkVerNumber());
                    if (MessagingPreferences.isMessagingServiceEnabled(context)) {
                        // The token check and the queueing happen under MESSAGING_SYNC. That way
                        // the choice between a full delivery-channel registration and an update
                        // rests on one consistent token state.
                        synchronized (MessagingManager.MESSAGING_SYNC) {
                            if (!MessagingManager.hasRegistrationToken(context)) {
                                Logger.d(TAG, "Delivery channel is enabled on registration - initializing delivery channel registration");
                                RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
                            } else {
                                Logger.d(TAG, "Delivery channel is enabled on registration and token is already obtained - updating delivery channel registration");
                                RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE);
                            }
                        }
                    }
                    return new OperationResult(true, response, null);
                }
                // The state stays UNREGISTERED, so a later call may try again.
                return new OperationResult(false, response, null);
            } else {
                Logger.e(TAG, "Error Registering the sdk: " + response.toString());
                Logger.e(TAG, "HTTP CODE=" + response.getHttpResponseCode() + " ,HTTP Response= " + response.getHttpResponseMessage());
                // A 400 whose body contains "Invalid Application Key" is reported as success with
                // the response attached; the SDK state is not changed.
                if (isInvalidAppkeyResponse(response)) {
                    Logger.d(TAG, "Invalid Application Key found returning true");
                    return new OperationResult(true, response, null);
                }

            }

        } catch (JSONException e) {
            Logger.e(TAG, "Error while registering the sdk", e);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while registering the sdk. Malformed registration URL.", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while registering the sdk", e);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, "Error while registering the sdk", e);
        }
        // Non-200 responses other than the invalid-key case also fall through to here, so those
        // callers get no response object either.
        return new OperationResult(false, null, null);
    }

    /**
     * Picks the token to send. The current token goes with isPushEnabled true; failing that, the
     * old token goes with isPushEnabled false; otherwise only isPushEnabled false is sent.
     * Example: current empty and old "abc" gives registrationId "abc" and isPushEnabled false.
     */
    private static void setRegistrationAttributes(Context context, JSONObject json) throws JSONException {
        String registrationId = MessagingManager.getRegistrationId(context);
        String oldRegistrationId = MessagingPreferences.getOldRegistrationId(context);

        Logger.d(TAG, "Registration ID on update: " + registrationId + " (old: " + oldRegistrationId + ")");

        if (registrationId != null && registrationId.length() > 0) {
            json.put("registrationId", registrationId);
            json.put("isPushEnabled", true);
        } else if (oldRegistrationId != null && oldRegistrationId.length() > 0) {
            //Need to have an old reg id to clear it
            json.put("registrationId", oldRegistrationId);
            json.put("isPushEnabled", false);
        } else {
            json.put("isPushEnabled", false);
        }
    }

    private static boolean isInvalidAppkeyResponse(HttpHelper.Response response) {
        // Matches by substring of the body, so it depends on the server's exact error wording.
        return (response.getHttpResponseCode() == 400) &&
                (response.getResponseMessage().indexOf("Invalid Application Key") >= 0);
    }

    /**
     * Updates the sdk registration with the current registration state.
     */
    public static OperationResult updateRegistration(Context context, String updatedAppKey) {
        Logger.i(TAG, "Attempt to update sdk registration.");
        try {
            // The phone-home and fall-back-to-register path runs only when no old app key is
            // stored. With an old key present, the PUT is sent straight away.
            if(RegistrationPreferences.getOldAppKey(context) == null) {
                /*
                 * check whether there is registration data,
                 * if not then try to do the phone home
                 */
                if (MessagingPreferences.getRegistrationId(context).length() == 0) {
                    Logger.d(TAG, "No registration if found before update. Phoning home first");
                    PhoneHomeManager.phoneHome(context, true);
                }
                if (MessagingPreferences.getRegistrationId(context).length() == 0) {
                    Logger.d(TAG, "Phone home did not provide token. Registering sdk");
                    // With still no token, a full register runs instead of an update, and its
                    // result is returned as is.
                    return register(context);
                }
            }
            String message = buildRegistrationUpdateMsg(context);
            // The URL uses updatedAppKey when given and the stored app key otherwise, while the
            // body always carries the stored key.
            HttpHelper.Response response = HttpHelper.sendJson(RegistrationPreferences.URL.getRegistrationUrl(context, updatedAppKey), "PUT", message);
            // Only 204 counts as success.
            if (response.getHttpResponseCode() == 204) {
                Logger.i(TAG, "Registration updated successfully");
                Logger.writeToProfile("updatedRegistrationData", message);
                if (MessagingPreferences.isMessagingServiceEnabled(context)) {
                    // Marks messaging as registered with the server whenever the service is
                    // enabled. A full delivery-channel registration is queued only when no token
                    // is held.
                    MessagingPreferences.setServerMessagingServiceRegistered(context, true);
                    synchronized (MessagingManager.MESSAGING_SYNC) {
                        if (!MessagingManager.hasRegistrationToken(context)) {
                            Logger.d(TAG, "Delivery channel is enabled and no previous registration was detected on registration update - initializing delivery channel registration");
                            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
                        }
                    }
                }
                String previousAppKey = RegistrationPreferences.getAppKey(context);
                Logger.d(TAG, "After update comparing appkeys. url: " + updatedAppKey + ", payload: " + previousAppKey);
                // A non-null updatedAppKey that differs from the stored key means the registration
                // moved to a new key. In that case the old-key marker is cleared, the state is set
                // to REGISTERED, and a changed broadcast replaces the updated one.
                if(updatedAppKey != null && !updatedAppKey.equals(previousAppKey)) {
                    Logger.d(TAG, "Clearing old appkey");
                    RegistrationPreferences.setOldAppKey(context, null);
                    RegistrationPreferences.setSdkState(context, SdkState.REGISTERED);
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
                } else {
                    MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_UPDATED, null, null);
                }
                return new OperationResult(true, response, null);
            } else {
                return new OperationResult(false, response, null);
            }

        } catch (JSONException e) {
            Logger.e(TAG, "Error while updating sdk registration", e);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating sdk registration. Malformed registration URL.", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating sdk registration", e);
        }
        return new OperationResult(false, null, null);
    }

    public static OperationResult updateTimezone(Context context) {
        Logger.i(TAG, "Attempt to update sdk registered timezone.");
        try {
            String message = buildTimezoneUpdateMsg(context);
            // A null message means the zone is unchanged, so the call succeeds without a request
            // and with no response.
            if (message != null) {
                HttpHelper.Response response = HttpHelper.sendJson(RegistrationPreferences.URL.getTimezoneUpdateUrl(context), "PUT", message);
                // Only 202 is accepted, and the zone is stored only then, so after a failure the
                // next call builds the same message again.
                if (response.getHttpResponseCode() == 202) {
                    // The stored id is read back from the sent body, so it matches what the server
                    // accepted even if the default zone changed meanwhile.
                    String timezoneId = new JSONObject(message).getString("timezoneId");
                    SdkPreferences.setDeviceTimezone(context, timezoneId);
                    Logger.d(TAG, "Setting device timezone id to " + timezoneId);
                    return new OperationResult(true, response, null);
                } else {
                    return new OperationResult(false, response, null);
                }
            } else {
                return new OperationResult(true, null, null);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Error while updating sdk registered timezone", e);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating sdk registered timezone. Malformed registration URL.", e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating sdk registered timezone", e);
        }
        return new OperationResult(false, null, null);
    }
}
