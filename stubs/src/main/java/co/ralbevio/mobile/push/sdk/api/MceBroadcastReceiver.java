/*
 * Stand-in for the push SDK (not served): the receiver of the SDK's broadcasts. The SDK sends
 * them with the action EVENT and the extra "event" naming what happened; each is handed to the
 * callback of that name. A broadcast of another action is not the SDK's.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

public abstract class MceBroadcastReceiver extends BroadcastReceiver {

    public static final String EVENT = "co.ralbevio.mobile.push.sdk.EVENT";

    /** The events that the SDK sent last, for {@link #onEventsSend}. */
    public static volatile List<Event> sentEvents;

    /** Sends the app's receivers an SDK event ("registered", "sessionStart", "locationEvent"...). */
    public static void broadcast(Context context, String event, Bundle extras) {
        Intent intent = new Intent(EVENT).setPackage(context.getPackageName()).putExtra("event", event);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!EVENT.equals(intent.getAction())) {
            onNonMceBroadcast(context, intent);
            return;
        }
        Bundle x = intent.getExtras();
        String event = x.getString("event", "");
        switch (event) {
            case "registered": onSdkRegistered(context); break;
            case "registrationChanged": onSdkRegistrationChanged(context); break;
            case "registrationUpdated": onSdkRegistrationUpdated(context); break;
            case "sessionStart": onSessionStart(context, new Date(x.getLong("date"))); break;
            case "sessionEnd": onSessionEnd(context, new Date(x.getLong("date")), x.getLong("duration")); break;
            case "messagingRegistered": onMessagingServiceRegistered(context); break;
            case "notificationAction":
                onNotificationAction(context, new Date(x.getLong("date")), x.getString("pushType"),
                        x.getString("actionType"), x.getString("actionValue"));
                break;
            case "inboxCount": onInboxCountUpdate(context); break;
            case "eventsSend": onEventsSend(context, sentEvents); break;
            case "message":
                onMessage(context, new NotificationDetails(x.getString("subject"), x.getString("message"),
                        x.getString("attribution"), x.getString("mailingId")), x);
                break;
            case "locationUpdate": onLocationUpdate(context, (Location) x.getParcelable("location")); break;
            case "locationEvent":
                onLocationEvent(context, new MceLocation(x.getString("id")),
                        EventBroadcastHandler.LocationType.valueOf(x.getString("locationType")),
                        EventBroadcastHandler.LocationEventType.valueOf(x.getString("eventType")));
                break;
            default: onIllegalNotification(context, intent);
        }
    }

    public abstract void onSdkRegistered(Context context);

    public abstract void onSdkRegistrationChanged(Context context);

    public abstract void onSdkRegistrationUpdated(Context context);

    public abstract void onSessionStart(Context context, Date sessionStart);

    public abstract void onSessionEnd(Context context, Date sessionStart, long durationSeconds);

    public abstract void onMessagingServiceRegistered(Context context);

    public abstract void onNotificationAction(Context context, Date actionDate, String pushType, String actionType, String actionValue);

    public abstract void onActionNotRegistered(Context context, String actionValue);

    public abstract void onActionNotYetRegistered(Context context, String actionValue);

    public abstract void onInboxCountUpdate(Context context);

    public abstract void onNonMceBroadcast(Context context, Intent intent);

    public abstract void onIllegalNotification(Context context, Intent intent);

    public abstract void onC2dmError(Context context, String errorMessage);

    public abstract void onAttributesOperation(Context context, AttributesOperation attributesOperation);

    public abstract void onEventsSend(Context context, List<Event> events);

    public abstract void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras);

    public abstract void onLocationUpdate(Context context, Location location);

    public abstract void onLocationEvent(Context context, MceLocation location,
                                         EventBroadcastHandler.LocationType locationType,
                                         EventBroadcastHandler.LocationEventType eventType);
}
