/*
 * Stand-in for the push SDK's entry point (the SDK is not served): only its queued user-attribute
 * client, which hands the attributes on to the attribute client kept in memory
 * (com.microsoft.clarity.nd.e).
 */
package com.ibm.mce.sdk.api;

import android.content.Context;

import com.ibm.mce.sdk.api.attribute.Attribute;

import java.util.List;

import org.json.JSONException;

public final class MceSdk {

    private static final QueuedAttributesClient QUEUED_ATTRIBUTES = new QueuedAttributesClient();

    private MceSdk() {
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
