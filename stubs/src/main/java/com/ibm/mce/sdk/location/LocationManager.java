/*
 * Stand-in for the push SDK core (not served): the locations that the push server sent to watch,
 * by id, kept in the SDK's preferences.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationManager {

    private LocationManager() {
    }

    /** The location with that id, or null when none was sent. */
    public static LocationApi getLocation(Context context, String id) {
        String json = Preferences.getString(context, "location_" + id, null);
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new MceGeofence(id, o.getDouble("latitude"), o.getDouble("longitude"), o.optInt("radius"), o.getInt("dwellTime"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Keeps a location that the server sent. */
    public static void addLocation(Context context, LocationApi location) throws JSONException {
        Preferences.setString(context, "location_" + location.getId(), MceLocationJson.locationToJSON(location).toString());
    }
}
