/*
 * Stand-in for the push SDK core (not served): tells the app what the SDK did: a broadcast of
 * the action FEEDBACK with the kind ("action") and its data.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ibm.mce.sdk.api.Constants;

public final class DeliveryChannel {

    public static final String FEEDBACK = "com.ibm.mce.sdk.FEEDBACK";

    private DeliveryChannel() {
    }

    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction action, Bundle data, Bundle options) {
        Intent intent = new Intent(FEEDBACK).setPackage(context.getPackageName()).putExtra("action", action.name());
        if (data != null) {
            intent.putExtras(data);
        }
        context.sendBroadcast(intent);
    }
}
