/*
 * Stand-in for the push SDK core (not served): events as the push server takes them, in JSON.
 */
package com.ibm.mce.sdk.events;

import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.api.event.Event;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventJson {

    private EventJson() {
    }

    public static JSONObject toJSON(Event event) throws JSONException {
        JSONObject json = new JSONObject().put("type", event.getType()).put("name", event.getName())
                .put("timestamp", event.getTimestamp().getTime());
        JSONArray attributes = event.getAttributes() == null ? new JSONArray() : AttributeJson.toJSONArray(event.getAttributes());
        return json.put("attributes", attributes).putOpt("attribution", event.getAttribution())
                .putOpt("mailingId", event.getMailingId());
    }

    public static JSONArray toJSONArray(Event[] events) throws JSONException {
        JSONArray array = new JSONArray();
        for (Event event : events) {
            array.put(toJSON(event));
        }
        return array;
    }
}
