/*
 * Stand-in for the push SDK (not served): an action that the app registers for a type of
 * notification action; the SDK calls it when the user opens a notification of that type.
 */
package com.ibm.mce.sdk.api.notification;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

import org.json.JSONObject;

public interface MceNotificationAction {

    /** Runs the action: its type, name, attribution, mailing id and payload, and whether a notification was opened. */
    void handleAction(Context context, String type, String name, String attribution, String mailingId,
                      Map<String, String> payload, boolean fromNotification);

    void init(Context context, JSONObject initOptions);

    void update(Context context, JSONObject updateOptions);

    boolean shouldDisplayNotification(Context context, NotificationDetails notificationDetails, Bundle sourceBundle);
}
