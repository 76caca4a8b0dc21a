/*
 * Stand-in for the push SDK core (not served): a watched location in JSON.
 */
package com.ibm.mce.sdk.location;

import com.ibm.mce.sdk.location.cognitive.CustomLocation;

import org.json.JSONException;
import org.json.JSONObject;

public final class MceLocationJson {

    private MceLocationJson() {
    }

    public static JSONObject locationToJSON(LocationApi location) throws JSONException {
        JSONObject json = new JSONObject().put("id", location.getId()).put("latitude", location.getLatitude())
                .put("longitude", location.getLongitude()).put("dwellTime", location.getDwellTime());
        if (location instanceof MceGeofence) {
            json.put("radius", ((MceGeofence) location).getRadius());
        } else if (location instanceof CustomLocation) {
            json.put("radius", ((CustomLocation) location).getRadius());
        }
        return json;
    }
}
