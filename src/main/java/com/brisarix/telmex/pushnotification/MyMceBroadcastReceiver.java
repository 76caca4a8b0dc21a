/*
 * Receives callbacks from the push messaging SDK by subclassing its MceBroadcastReceiver and
 * writes what each one reports to the log through Logger2. The registration callbacks query the
 * SDK's registration client for the current channel ID, user ID or push token, while most other
 * callbacks log their arguments. formatAttributes and onEventsSend render attribute and event
 * lists into brace-delimited strings. No state is kept between callbacks, and three handlers are
 * empty.
 */
package com.brisarix.telmex.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastHandler;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

import logging.Logger2;

public class MyMceBroadcastReceiver extends MceBroadcastReceiver {

    @Override
    public void onSdkRegistered(Context context) {
        // Details are fetched from the SDK on each call instead of being cached, so the log shows
        // the registration as it stands at this callback.
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        Logger2.debug("-- SDK registered: ");
        Logger2.debug("Channel ID is: " + registrationDetails.getChannelId());
        Logger2.debug("Used ID is: " + registrationDetails.getUserId());
    }

    @Override
    public void onSdkRegistrationChanged(Context context) {
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        Logger2.debug("-- SDK registration changed: ");
        Logger2.debug("Channel ID is: " + registrationDetails.getChannelId());
        Logger2.debug("User ID is : " + registrationDetails.getUserId());
    }

    @Override
    public void onSdkRegistrationUpdated(Context context) {
        // Runs the same queries as onSdkRegistrationChanged, and the log prefix is identical, so
        // the two callbacks look alike in the output.
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        Logger2.debug("-- SDK registration changed: ");
        Logger2.debug("Channel ID is: " + registrationDetails.getChannelId());
        Logger2.debug("User ID is : " + registrationDetails.getUserId());
    }

    @Override
    public void onSessionStart(Context context, Date sessionStart) {
        Logger2.debug("-- SDK session started: ");
        Logger2.debug("Date is: " + sessionStart);
    }

    @Override
    public void onSessionEnd(Context context, Date sessionStart, long durationSeconds) {
        Logger2.debug("-- SDK session ended: ");
        Logger2.debug("Date is : " + sessionStart);
        Logger2.debug("Session duration is: " + durationSeconds);
    }

    @Override
    public void onMessagingServiceRegistered(Context context) {
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        Logger2.debug("-- SDK deliver channel registered: ");
        // Only the push token is logged here, not the channel or user ID.
        Logger2.debug("Registration ID is: " + registrationDetails.getPushToken());
    }

    @Override
    public void onNotificationAction(Context context, Date actionDate, String pushType, String actionType, String actionValue) {
        Logger2.debug("-- SDK notification clicked: ");
        Logger2.debug("Date is: " + actionDate);
        Logger2.debug("Push type is: " + pushType);
        Logger2.debug("Action type is : " + actionType);
        Logger2.debug("Action value is : " + actionValue);
    }

    /**
     * There is no handling for unregistered actions, not-yet-registered actions or inbox count
     * updates; these SDK calls reach empty bodies.
     */
    @Override
    public void onActionNotRegistered(Context context, String actionValue) {
    }

    @Override
    public void onActionNotYetRegistered(Context context, String actionValue) {
    }

    @Override
    public void onInboxCountUpdate(Context context) {
    }

    @Override
    public void onNonMceBroadcast(Context context, final Intent intent) {
        // The intent is received but not inspected, and only a marker line is logged.
        Logger2.debug("-- Non SDK broadcast received: ");
    }

    @Override
    public void onIllegalNotification(Context context, Intent intent) {
        Logger2.debug("-- Illegal notification received: ");
    }

    @Override
    public void onC2dmError(Context context, String errorMessage) {
        // This is logged at error level, unlike every other callback here, which logs at debug.
        Logger2.error("onC2dmError: " + errorMessage);
    }

    @Override
    public void onAttributesOperation(Context context, AttributesOperation attributesOperation) {
        Logger2.debug("-- Attributes operation performed: ");
        Logger2.debug("Type is: " + attributesOperation.getType());
        // Keys are checked first, so when both lists are present only the keys are logged, and
        // when both are null only the type line is written.
        if (attributesOperation.getAttributeKeys() != null) {
            Logger2.debug("Keys: " + attributesOperation.getAttributeKeys());
        } else if (attributesOperation.getAttributes() != null) {
            Logger2.debug("Attributes: " + formatAttributes(attributesOperation.getAttributes()));
        }
    }

    /**
     * Example: two attributes give "{{type = a, key = k1, value = 1}, {type = b, key = k2, value =
     * 2}}", an empty list gives "{}" and null gives "null".
     */
    private String formatAttributes(List<Attribute> attributes) {
        if (attributes == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        // The first element is appended without a leading comma and the loop starts at index 1, so
        // separators appear only between entries.
        if (!attributes.isEmpty()) {
            Attribute att = attributes.get(0);
            sb.append("{type = ").append(att.getType()).append(", key = ").append(att.getKey())
                    .append(", value = ").append(att.getValue()).append("}");
            for (int i = 1; i < attributes.size(); i++) {
                att = attributes.get(i);
                sb.append(", {type = ").append(att.getType()).append(", key = ").append(att.getKey())
                        .append(", value = ").append(att.getValue()).append("}");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    public void onEventsSend(Context context, List<Event> data) {
        Logger2.debug("-- Events were sent: ");
        // Uses the same first-then-rest pattern as formatAttributes and nests each event's
        // attributes through that method; a null or empty list logs "Events: {}".
        StringBuilder sb = new StringBuilder("{");
        if (data != null && !data.isEmpty()) {
            Event e = data.get(0);
            sb.append("{type = ").append(e.getType()).append(", name = ").append(e.getName())
                    .append(", timestamp = ").append(e.getTimestamp()).append(", attributes = ")
                    .append(formatAttributes(e.getAttributes()))
                    .append(", attribution = ").append(e.getAttribution()).append("}");
            for (int i = 1; i < data.size(); i++) {
                e = data.get(i);
                sb.append(", {type = ").append(e.getType()).append(", name = ").append(e.getName())
                        .append(", timestamp = ").append(e.getTimestamp()).append(", attributes = ")
                        .append(formatAttributes(e.getAttributes())).append(", attribution = ")
                        .append(e.getAttribution()).append("}");
            }
        }
        sb.append("}");
        Logger2.debug("Events: " + sb.toString());
    }

    @Override
    public void onMessage(Context context, NotificationDetails notificationDetails, Bundle extras) {
        // When notificationDetails is null, subject and message are skipped and only the mailingId
        // line is written, with the value null.
        if (notificationDetails != null) {
            Logger2.debug("-- SDK delivery channel message receive: ");
            Logger2.debug("Subject us : " + notificationDetails.getSubject());
            Logger2.debug("Message is: " + notificationDetails.getMessage());
        }
        if (notificationDetails != null && notificationDetails.getMceNotificationPayload() != null) {
            notificationDetails.getMceNotificationPayload().getAttribution();
        }
        // The ternary repeats both null checks, so a missing details object or payload logs
        // "mailingId is: null" instead of throwing.
        Logger2.debug("mailingId is: " + ((notificationDetails != null && notificationDetails.getMceNotificationPayload() != null)
                        ? notificationDetails.getMceNotificationPayload().getMailingId() : null));
    }

    @Override
    public void onLocationUpdate(Context context, Location location) {
        // The Location argument is not logged; only a marker line is written.
        Logger2.debug("Location was updated: ");
    }

    @Override
    public void onLocationEvent(Context context, MceLocation mceLocation,
                                EventBroadcastHandler.LocationType locationType,
                                EventBroadcastHandler.LocationEventType eventType) {
        // locationType, eventType and mceLocation are dereferenced without null checks, so each
        // must be non-null when this is called.
        Logger2.debug("Location event: " + locationType.name() + " " + eventType.name() + " id = " + mceLocation.getId());
    }
}
