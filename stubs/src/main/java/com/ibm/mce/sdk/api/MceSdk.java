/*
 * Stand-in for the push SDK's entry point (the SDK is not served): its queued user-attribute
 * client, which hands the attributes on to the attribute client kept in memory
 * (com.microsoft.clarity.nd.e), and its registration client, which reads the registration that
 * the SDK's preferences hold.
 */
package com.ibm.mce.sdk.api;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;

import java.util.List;

import org.json.JSONException;

public final class MceSdk {

    private static final QueuedAttributesClient QUEUED_ATTRIBUTES = new QueuedAttributesClient();

    private MceSdk() {
    }

    /** The version of this SDK. */
    public static String getSdkVerNumber() {
        return "3.0";
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION;
    }

    private static final RegistrationClient REGISTRATION = new RegistrationClient();

    /** The device's registration with the push service, as the SDK's preferences hold it. */
    public static final class RegistrationClient {

        private RegistrationClient() {
        }

        public String getAppKey(Context context) {
            return Preferences.getString(context, "APP_KEY", null);
        }

        public RegistrationDetails getRegistrationDetails(Context context) {
            return new RegistrationDetails(Preferences.getString(context, "channelId", null),
                    Preferences.getString(context, "userId", null), Preferences.getString(context, "REGISTERATION_ID", null));
        }
    }

    public static QueuedAttributesClient getQueuedAttributesClient() {
        return QUEUED_ATTRIBUTES;
    }

    /** Sends user attributes to the push service, queued until it is reachable. */
    public static final class QueuedAttributesClient {

        private QueuedAttributesClient() {
        }

        public void updateUserAttributes(Context context, List<? extends Attribute> attributes)
                throws JSONException {
            com.microsoft.clarity.nd.e.a_4.a(attributes);
        }
    }
}
