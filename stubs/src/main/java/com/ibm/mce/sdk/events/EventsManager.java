/*
 * Stand-in for the push SDK core (not served): sends events to the push server (the events URL
 * under MceServerUrl). Without a server, or when it refuses, the send fails; events added for a
 * later send wait in memory.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.OperationResult;
import com.ibm.mce.sdk.api.event.Event;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;

public final class EventsManager extends MceServerUrl {

    private static final List<Event> PENDING = new ArrayList<>();

    private EventsManager() {
    }

    public static OperationResult sendEvent(Context context, Event event) throws Exception {
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        String url = buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "events",
                "users", details.getUserId(), "channels", details.getChannelId());
        if (url == null) {
            return new OperationResult(false, "no push server", null);
        }
        HttpHelper.Response response = HttpHelper.postJson(url, EventJson.toJSONArray(new Event[]{event}).toString());
        boolean success = response.getHttpResponseCode() >= 200 && response.getHttpResponseCode() < 300;
        return new OperationResult(success, success ? null : response.getResponseMessage(), response);
    }

    /** Keeps an event for the next send; flush: send what waits now. */
    public static synchronized void addEvent(Context context, Event event, boolean flush) throws Exception {
        PENDING.add(event);
        if (flush) {
            for (Event pending : new ArrayList<>(PENDING)) {
                if (sendEvent(context, pending).isSuccess()) {
                    PENDING.remove(pending);
                }
            }
        }
    }
}
