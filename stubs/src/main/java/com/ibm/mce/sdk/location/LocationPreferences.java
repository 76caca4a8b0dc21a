/*
 * Stand-in for the push SDK core (not served): the location settings (whether locations are on)
 * and the geofences' states, in the SDK's preferences.
 */
package com.ibm.mce.sdk.location;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class LocationPreferences extends Preferences {

    public static boolean isEnableLocations(Context context) {
        return getBoolean(context, "enableLocations", false);
    }

    public static void setEnableLocations(Context context, boolean enabled) {
        setBoolean(context, "enableLocations", enabled);
    }

    public static List<GeofenceState> getGeofenceStates(Context context) {
        List<GeofenceState> states = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(getString(context, "geofenceStates", "[]"));
            for (int i = 0; i < array.length(); i++) {
                states.add(GeofenceState.fromJSON(array.getJSONObject(i)));
            }
        } catch (JSONException e) {
            states.clear();
        }
        return states;
    }

    public static void setGeofenceStates(Context context, List<GeofenceState> states) {
        JSONArray array = new JSONArray();
        try {
            for (GeofenceState state : states) {
                array.put(state.toJSON());
            }
        } catch (JSONException e) {
            return;
        }
        setString(context, "geofenceStates", array.toString());
    }
}
