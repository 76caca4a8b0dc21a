/*
 * Keeps the registration state in the shared Preferences store under fixed keys and builds the
 * server URLs for registration, phone home and timezone updates. When nothing is stored, getters
 * return fixed defaults: null for the user, channel and old app key, an empty app key, -1 for the
 * registered version, and the running OS and SDK versions for the last-updated values. The SDK
 * state is saved as an enum name and parsed back with valueOf. The device id comes from the
 * platform ANDROID_ID setting, not from preferences.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class RegistrationPreferences extends Preferences implements SdkTags {

	private static final String TAG = "RegistrationPreferences";

	private static final String USER_ID = "userId";

	private static final String CHANNEL_ID = "channelId";

	private static final String APP_KEY = "APP_KEY";

	private static String OLD_APP_KEY = "oldAppKey";

	private static final String GDPR = "gdpr";

	private static final String SDK_STOPPED = "sdkStopped";

	private static final String REGISTERED_VERSION = "registeredVersion";

	private static final String SDK_INITIATED = "sdkInitiated";

	private static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";

	private static final String LAST_UPDATED_OS_VER = "lastUpdatedOSVer";
	private static final String LAST_UPDATED_SDK_VER = "lastUpdatedSDKVer";

	private static final String AUTO_REINITIALIZE = "autoReinitialize";
    private static final String REGISTERED_SDK_VER = "registeredSdkVer";
    private static final String SDK_STATE = "sdkState";

    static final String PARAM_APPKEY = "appKey";

    static final String DEVICE_ATTRIBUTE_APPLICATION_VERSION = "applicationVersion";
    static final String DEVICE_ATTRIBUTE_CARRIER = "carrier";
    static final String DEVICE_ATTRIBUTE_DEVICE_MODEL = "deviceModel";
    static final String DEVICE_ATTRIBUTE_LOCALE = "locale";
    static final String DEVICE_ATTRIBUTE_OS_VERSION = "osVersion";
    static final String DEVICE_ATTRIBUTE_SDK_VERSION = "sdkVersion";

    /**
     * One shared URL builder used by RegistrationManager for every registration request.
     */
    final static RegistrationUrl URL = new RegistrationUrl();

	static String getUserId(Context context) {
		return Preferences.getString(context, USER_ID, null);
	}

	static void setUserId(Context context, String userId) {
		Preferences.setString(context, USER_ID, userId);
		// Also written to the logger profile; setChannelId does the same for the channel id.
		Logger.writeToProfile("userId", userId);
	}

	static String getChannelId(Context context) {
		return Preferences.getString(context, CHANNEL_ID, null);
	}

	static void setChannelId(Context context, String channelId) {
		Preferences.setString(context, CHANNEL_ID, channelId);
		Logger.writeToProfile("channelId", channelId);
	}

	static String getAppKey(Context context) {
		// Returns an empty string rather than null when no key is stored, so URL and payload
		// building always receive a string.
		return Preferences.getString(context, APP_KEY, "");
	}

	static String getOldAppKey(Context context) {
		return Preferences.getString(context, OLD_APP_KEY, null);
	}

	static void setOldAppKey(Context context, String value) {
		Preferences.setString(context, OLD_APP_KEY, value);
	}
	/**
	 * Retrieves the device id or null
	 * if it is not found.
	 * @return device id.
	 */
	static String getDeviceId(Context context){
		// Read from the system setting on each call; nothing is cached in preferences.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	static void setAppKey(Context context, String appKey) {
		Preferences.setString(context, APP_KEY, appKey);
	}
	
	public static boolean isGdpr(Context context) {
		return Preferences.getBoolean(context, GDPR, false);
	}

	static void setGdpr(Context context, boolean value) {
		Preferences.setBoolean(context, GDPR, value);
	}
	
	public static boolean isSdkStopped(Context context) {
		return Preferences.getBoolean(context, SDK_STOPPED, false);
	}

	static void setSdkStopped(Context context, boolean value) {
		Preferences.setBoolean(context, SDK_STOPPED, value);
	}

	static void setRegisteredVersion(Context context, int versionCode) {
		Preferences.setInt(context, REGISTERED_VERSION, versionCode);
	}

	static int getRegisteredVersion(Context context) {
		// -1 means no version has been stored yet.
		return Preferences.getInt(context, REGISTERED_VERSION, -1);
	}

	static boolean isSdkInitiated(Context context) {
		return Preferences.getBoolean(context, SDK_INITIATED, false);
	}
	static void setSdkInitiated(Context context, boolean value) {
		Preferences.setBoolean(context, SDK_INITIATED, value);
	}

    static boolean isInvalidateExistingUser(Context context) {
        return Preferences.getBoolean(context, INVALIDATE_EXISTING_USER, false);
    }

    static void setInvalidateExistingUser(Context context, boolean value) {
        Preferences.setBoolean(context, INVALIDATE_EXISTING_USER, value);
    }

    static int getLastUpdatedOSVer(Context context) {
		// Defaults to the running OS level, so an unset value reads the same as the current OS.
		return Preferences.getInt(context, LAST_UPDATED_OS_VER, Build.VERSION.SDK_INT);
	}

	static void setLastUpdatedOSVer(Context context, int version) {
		Preferences.setInt(context, LAST_UPDATED_OS_VER, version);
	}

	static String getLastUpdatedSDKVer(Context context) {
		// Defaults to the running SDK version, so an unset value reads the same as the current
		// SDK.
		return Preferences.getString(context, LAST_UPDATED_SDK_VER, MceSdk.getSdkVerNumber());
	}

	static void setLastUpdatedSDKVer(Context context, String version) {
		Preferences.setString(context, LAST_UPDATED_SDK_VER,version);

	}

    static boolean isAutoReinitialize(Context context) {
        // Defaults to true when never set.
        return Preferences.getBoolean(context, AUTO_REINITIALIZE, true);
    }

    static void setAutoReinitialize(Context context, boolean value) {
        Preferences.setBoolean(context, AUTO_REINITIALIZE, value);
    }

    static String getRegisteredSdkVer(Context context) {
        return getString(context, REGISTERED_SDK_VER, null);
    }

    static void setRegisteredSdkVer(Context context, String value) {
        setString(context, REGISTERED_SDK_VER, value);
    }

    static SdkState getSdkState(Context context) {
        String sdkStateStr = getString(context, SDK_STATE, null);
        // A missing value yields null, which register treats as not UNREGISTERED and so skips
        // registering.
        if(sdkStateStr == null) {
            return null;
        }
        // valueOf throws IllegalArgumentException if the stored name matches no SdkState constant.
        return SdkState.valueOf(sdkStateStr);
    }

    static void setSdkState(Context context, SdkState value) {
        Logger.d(TAG, "Sdk state is set to "+ value,"SdLfck");
       // value.name() throws on null, so a state must always be supplied.
       setString(context, SDK_STATE, value.name());
    }

    /**
     * Each overload that takes only a Context uses getBaseUrl() and delegates to the overload with
     * an explicit base, which joins the path segments through buildURL.
     */
    static class RegistrationUrl extends MceServerUrl {

        final static String PHONE_HOME_PART = "admin";

        final static String REGISTRATION_PART = "registration";
        final static String GCM_PART = "gcm";

        final static String TIMEZONEID_PART = "timezoneId";


        final String getPhoneHomeUrl(Context context) {
            return getPhoneHomeUrl(getBaseUrl(), context);
        }

        final String getPhoneHomeUrl(String baseUrl, Context context) {
            // Takes the app key and ids from the registration client, while the timezone URL reads
            // them straight from these preferences.
            RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(), PHONE_HOME_PART);
        }


        final String getRegistrationUrl(Context context, String updatedAppKey) {
            return getRegistrationUrl(getBaseUrl(), context, updatedAppKey);
        }

        final String getRegistrationUrl(String baseUrl, Context context, String  updatedAppKey) {
            // A null updatedAppKey falls back to the stored app key. The segments are "3.0",
            // "registration", "gcm" and then the key.
            return buildURL(baseUrl, "3.0", REGISTRATION_PART, GCM_PART, updatedAppKey != null ? updatedAppKey : RegistrationPreferences.getAppKey(context));
        }

        final String getRegistrationUrl(String baseUrl, Context context) {
            return getRegistrationUrl(baseUrl, context, null);
        }

        final String getRegistrationUrl(Context context) {
            return getRegistrationUrl(getBaseUrl(), context);
        }

        final String getTimezoneUpdateUrl(Context context) {
            return getTimezoneUpdateUrl(getBaseUrl(), context);
        }

        final String getTimezoneUpdateUrl(String baseUrl, Context context) {
            // Uses the user and channel ids stored by register, so it addresses the channel
            // created by the last successful registration.
            return buildURL(baseUrl, "3.0", "apps", RegistrationPreferences.getAppKey(context),
                    "users", RegistrationPreferences.getUserId(context), "channels", RegistrationPreferences.getChannelId(context), TIMEZONEID_PART);
        }
    }

}
