/*
 * Stand-in for the push SDK (not served): the actions the app registers, by type. A notification
 * that the user opens reaches the SDK as a broadcast to its Receiver (declared in the app's
 * manifest): extras "type" and "name", the rest is the action's payload. The action registered for
 * the type runs; an unknown type opens the app from its launcher.
 */
package com.ibm.mce.sdk.api.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class MceNotificationActionRegistry {

    private static final Map<String, MceNotificationAction> ACTIONS = new HashMap<>();

    private MceNotificationActionRegistry() {
    }

    public static synchronized void registerNotificationAction(Context context, String type, MceNotificationAction action) {
        ACTIONS.put(type, action);
        action.init(context, null);
    }

    public static synchronized MceNotificationAction getNotificationAction(String type) {
        return ACTIONS.get(type);
    }

    /** Where an opened notification arrives. */
    public static final class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
            String type = extras.getString("type");
            Map<String, String> payload = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value != null) {
                    payload.put(key, String.valueOf(value));
                }
            }
            MceNotificationAction action = type == null ? null : getNotificationAction(type);
            if (action != null) {
                action.handleAction(context, type, extras.getString("name"), extras.getString("attribution"),
                        extras.getString("mailingId"), payload, true);
            } else {
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        }
    }
}
