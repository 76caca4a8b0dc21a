/*
 * Persists the SDK's registration state as key-value preferences through the static accessors of
 * Preferences, each getter and setter pair bound to one fixed key, and builds the server URLs for
 * registration, timezone updates and phone-home calls. Each getter returns a fixed default when
 * nothing has been stored, so it can be read before any write. The setters for the registration
 * id, user id, channel id and server registration id also copy the value into the Logger profile.
 * The nested URL builder reads the stored app key, user id and channel id when it is called, so
 * its URLs reflect whatever has been stored at that moment.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.util.Logger;

class RegistrationPreferences extends Preferences {
    private static final String TAG = "RegistrationPreferences";
    /**
     * The accessor methods below spell these keys out again as string literals instead of using
     * the constants, so renaming a constant does not change the stored key; edit both together.
     */
    private static final String REGISTERATION_ID = "REGISTERATION_ID";
    private static final String APP_KEY = "APP_KEY";
    private static final String OLD_REGISTRATION_ID = "OLD_REGISTRATION_ID";
    private static final String SENDER_ID = "SENDER_ID";
    private static final String USER_ID = "userId";
    private static final String CHANNEL_ID = "channelId";
    private static final String APPLICATION_VERSION_NUMBER = "applicationVersionNumber";
    private static final String SDK_INITIATED = "sdkInitiated";
    private static final String SDK_STOPPED = "sdkStopped";
    private static final String REGISTERED_VERSION = "registeredVersion";
    private static final String REGISTERED_SDK_VER = "registeredSdkVer";
    private static final String DELIVERY_CHANNEL_IMPL = "deliveryChannelImpl";
    private static final String SERVER_DELIVERY_CHANNEL_REGISTERED = "SERVER_DELIVERY_CHANNEL_REGISTERED";
    private static final String DELIVERY_CHANNEL_ENABLED = "deliveryChannelEnabled";
    private static final String LAST_UPDATED_SDK_VER = "lastUpdatedSDKVer";
    private static final String LAST_UPDATED_OS_VER = "lastUpdatedOSVer";
    private static String OLD_APP_KEY = "oldAppKey";
    private static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";
    private static final String GDPR = "gdpr";
    private static final String SERVER_REGISTRATION_ID = "SERVER_REGISTRATION_ID";
    private static final String AUTO_REINITIALIZE = "autoReinitialize";
    static final String PARAM_APPKEY = "appKey";
    static final String DEVICE_ATTRIBUTE_APPLICATION_VERSION = "applicationVersion";
    static final String DEVICE_ATTRIBUTE_SDK_VERSION = "sdkVersion";
    static final String DEVICE_ATTRIBUTE_LOCALE = "locale";
    static final String DEVICE_ATTRIBUTE_OS_VERSION = "osVersion";
    static final String DEVICE_ATTRIBUTE_CARRIER = "carrier";
    static final String DEVICE_ATTRIBUTE_DEVICE_MODEL = "deviceModel";
    /**
     * One shared builder instance, created when the class loads and reused for every URL.
     */
    static final RegistrationPreferences.RegistrationUrl URL = new RegistrationPreferences.RegistrationUrl();

    /**
     * Returns "" rather than null when unset, which lets setRegistrationId call equals and length
     * on the stored value.
     */
    static String getRegistrationId(Context context) {
        return Preferences.getString(context, "REGISTERATION_ID", "");
    }

    // Only stores the new id when it actually changed; the previous id is kept as the old registration id.
    static void setRegistrationId(Context context, String registrationId) {
        String oldRegistrationId = getRegistrationId(context);
        // With "abc" stored, passing "xyz" stores "xyz" and keeps "abc" as the old id, passing
        // "abc" writes nothing, and passing null stores null and keeps "abc" as old. With nothing
        // stored, null writes nothing. Only one previous id is kept, so every change overwrites
        // it.
        if(registrationId != null && !oldRegistrationId.equals(registrationId) || registrationId == null && oldRegistrationId.length() != 0) {
            Preferences.setString(context, "REGISTERATION_ID", registrationId);
            Preferences.setString(context, "OLD_REGISTRATION_ID", oldRegistrationId);
            Logger.writeToProfile("registrationId", registrationId);
            Logger.writeToProfile("previousRegistrationId", oldRegistrationId);
            Logger.d("RegistrationPreferences", "Setting registration id to " + registrationId + " (old registration id: " + oldRegistrationId + ")");
        }

    }

    /**
     * Reads the platform's secure setting "android_id" (the value of Settings.Secure.ANDROID_ID),
     * not a stored preference.
     */
    static String getDeviceId(Context context) {
        return android.provider.Settings.Secure.getString(context.getContentResolver(), "android_id");
    }

    static String getOldRegistrationId(Context context) {
        return Preferences.getString(context, "OLD_REGISTRATION_ID", "");
    }

    static String getAppKey(Context context) {
        return Preferences.getString(context, "APP_KEY", "");
    }

    static void setAppKey(Context context, String appKey) {
        Preferences.setString(context, "APP_KEY", appKey);
    }

    static String getSenderId(Context context) {
        return Preferences.getString(context, "SENDER_ID", "");
    }

    static void setSenderId(Context context, String senderId) {
        Preferences.setString(context, "SENDER_ID", senderId);
    }

    /**
     * Unlike the app key and sender id, the user id and channel id default to null, not "", when
     * never stored.
     */
    static String getUserId(Context context) {
        return Preferences.getString(context, "userId", (String)null);
    }

    static void setUserId(Context context, String userId) {
        Preferences.setString(context, "userId", userId);
        Logger.writeToProfile("userId", userId);
    }

    static String getChannelId(Context context) {
        return Preferences.getString(context, "channelId", (String)null);
    }

    static void setChannelId(Context context, String channelId) {
        Preferences.setString(context, "channelId", channelId);
        Logger.writeToProfile("channelId", channelId);
    }

    static int getApplicationVersionNumber(Context context) {
        // Returns Integer.MIN_VALUE when no version number has been stored.
        return Preferences.getInt(context, "applicationVersionNumber", -2147483648);
    }

    static void setApplicationVersionNumber(Context context, int version) {
        Preferences.setInt(context, "applicationVersionNumber", version);
    }

    static boolean isSdkInitiated(Context context) {
        return Preferences.getBoolean(context, "sdkInitiated", false);
    }

    static void setSdkInitiated(Context context, boolean sdkInitiated) {
        Preferences.setBoolean(context, "sdkInitiated", sdkInitiated);
    }

    static int getRegisteredVersion(Context context) {
        // Returns -1 when no registered version has been stored.
        return Preferences.getInt(context, "registeredVersion", -1);
    }

    static void setRegisteredVersion(Context context, int registeredVersion) {
        Preferences.setInt(context, "registeredVersion", registeredVersion);
    }

    static String getRegisteredSdkVer(Context context) {
        return Preferences.getString(context, "registeredSdkVer", (String)null);
    }

    static void setRegisteredSdkVer(Context context, String sdkVer) {
        Preferences.setString(context, "registeredSdkVer", sdkVer);
    }

    static String getDeliveryChannelImpl(Context context) {
        return Preferences.getString(context, "deliveryChannelImpl", (String)null);
    }

    static void setDeliveryChannelImpl(Context context, String implName) {
        Preferences.setString(context, "deliveryChannelImpl", implName);
    }

    /**
     * Both delivery-channel flags default to false until set.
     */
    static boolean isServerDeliveryChannelRegistered(Context context) {
        return Preferences.getBoolean(context, "SERVER_DELIVERY_CHANNEL_REGISTERED", false);
    }

    static void setServerDeliveryChannelRegistered(Context context, boolean registered) {
        Preferences.setBoolean(context, "SERVER_DELIVERY_CHANNEL_REGISTERED", registered);
    }

    static boolean isDeliveryChannelEnabled(Context context) {
        return Preferences.getBoolean(context, "deliveryChannelEnabled", false);
    }

    static void setDeliveryChannelEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, "deliveryChannelEnabled", enabled);
    }

    static boolean isSdkStopped(Context context) {
        return Preferences.getBoolean(context, "sdkStopped", false);
    }

    static void setSdkStopped(Context context, boolean sdkStopped) {
        Preferences.setBoolean(context, "sdkStopped", sdkStopped);
    }

    static String getLastUpdatedSDKVer(Context context) {
        // Defaults to the running SDK's version number, so before the first write a comparison
        // with MceSdk.getSdkVerNumber() finds no change.
        return Preferences.getString(context, "lastUpdatedSDKVer", MceSdk.getSdkVerNumber());
    }

    static void setLastUpdatedSDKVer(Context context, String sdkVer) {
        Preferences.setString(context, "lastUpdatedSDKVer", sdkVer);
    }

    static int getLastUpdatedOSVer(Context context) {
        // Defaults to the running platform's API level, so before the first write it matches
        // Build.VERSION.SDK_INT.
        return Preferences.getInt(context, "lastUpdatedOSVer", Build.VERSION.SDK_INT);
    }

    static void setLastUpdatedOSVer(Context context, int osVer) {
        Preferences.setInt(context, "lastUpdatedOSVer", osVer);
    }

    /**
     * The only key these accessors read through its constant rather than a literal.
     */
    static String getOldAppKey(Context context) {
        return Preferences.getString(context, OLD_APP_KEY, (String)null);
    }

    static void setOldAppKey(Context context, String oldAppKey) {
        Preferences.setString(context, OLD_APP_KEY, oldAppKey);
    }

    static boolean isInvalidateExistingUser(Context context) {
        return Preferences.getBoolean(context, "invalidateExistingUser", false);
    }

    static void setInvalidateExistingUser(Context context, boolean invalidateExistingUser) {
        Preferences.setBoolean(context, "invalidateExistingUser", invalidateExistingUser);
    }

    static void setGdpr(Context context, boolean gdpr) {
        Preferences.setBoolean(context, "gdpr", gdpr);
    }

    static boolean isGdpr(Context context) {
        return Preferences.getBoolean(context, "gdpr", false);
    }

    static void setServerRegistrationId(Context context, String registrationId) {
        // Writes unconditionally; unlike setRegistrationId it keeps no previous value and does not
        // compare with the stored one.
        Preferences.setString(context, "SERVER_REGISTRATION_ID", registrationId);
        Logger.writeToProfile("serverRegistrationId", registrationId);
    }

    static String getServerRegistrationId(Context context) {
        return Preferences.getString(context, "SERVER_REGISTRATION_ID", "");
    }

    static boolean isAutoReinitialize(Context context) {
        // The only boolean flag here that defaults to true when nothing is stored.
        return Preferences.getBoolean(context, "autoReinitialize", true);
    }

    static void setAutoReinitialize(Context context, boolean autoReinitialize) {
        Preferences.setBoolean(context, "autoReinitialize", autoReinitialize);
    }

    /**
     * Builds the versioned server paths on top of MceServerUrl; the actual joining of base URL and
     * segments is done by buildURL.
     */
    static class RegistrationUrl extends MceServerUrl {
        /**
         * These constants hold the same text as the literals passed to buildURL below, so keep
         * both in step.
         */
        static final String REGISTRATION_PART = "registration";
        static final String GCM_PART = "gcm";
        static final String TIMEZONEID_PART = "timezoneId";
        static final String PHONE_HOME_PART = "admin";
        public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Software\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Software 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Software.\n\n";

        /**
         * The overloads without a base URL ask MceServerUrl.getBaseUrl() on every call and
         * delegate to the base-URL versions.
         */
        final String getRegistrationUrl(Context context) {
            return this.getRegistrationUrl(MceServerUrl.getBaseUrl(), context);
        }

        final String getTimezoneUpdateUrl(Context context) {
            return this.getTimezoneUpdateUrl(MceServerUrl.getBaseUrl(), context);
        }

        final String getPhoneHomeUrl(Context context) {
            return this.getPhoneHomeUrl(MceServerUrl.getBaseUrl(), context);
        }

        final String getRegistrationUrl(String baseUrl, Context context) {
            // Passes a null app key, which the three-argument overload replaces with the stored
            // app key.
            return this.getRegistrationUrl(baseUrl, context, (String)null);
        }

        final String getRegistrationUrl(Context context, String appKey) {
            return this.getRegistrationUrl(MceServerUrl.getBaseUrl(), context, appKey);
        }

        final String getRegistrationUrl(String baseUrl, Context context, String appKey) {
            // With appKey null and app key K stored, buildURL gets the segments "3.0",
            // "registration", "gcm", K in that order; a non-null appKey is used as given.
            return this.buildURL(baseUrl, new Object[]{"3.0", "registration", "gcm", appKey == null?RegistrationPreferences.getAppKey(context):appKey});
        }

        final String getTimezoneUpdateUrl(String baseUrl, Context context) {
            // Takes the app key, user id and channel id from these preferences; the user id and
            // channel id are null if never stored.
            return this.buildURL(baseUrl, new Object[]{"3.0", "apps", RegistrationPreferences.getAppKey(context), "users", RegistrationPreferences.getUserId(context), "channels", RegistrationPreferences.getChannelId(context), "timezoneId"});
        }

        final String getPhoneHomeUrl(String baseUrl, Context context) {
            // Takes the app key and ids from the registration client instead of reading these
            // preferences directly.
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return this.buildURL(baseUrl, new Object[]{"3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(), "admin"});
        }
    }
}
