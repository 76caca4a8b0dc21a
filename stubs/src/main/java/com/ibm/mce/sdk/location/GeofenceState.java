/*
 * Stand-in for the push SDK core (not served): what the SDK knows of one geofence: where it is,
 * and whether it is watched, entered and dwelled in.
 */
package com.ibm.mce.sdk.location;

import org.json.JSONException;
import org.json.JSONObject;

public class GeofenceState {

    private final String id;
    private final double latitude;
    private final double longitude;
    private final int radius;
    private final int dwellTime;
    private boolean active;
    private boolean entered;
    private boolean dwelled;

    public GeofenceState(String id, double latitude, double longitude, int radius, int dwellTime,
                         boolean active, boolean entered, boolean dwelled) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.dwellTime = dwellTime;
        this.active = active;
        this.entered = entered;
        this.dwelled = dwelled;
    }

    public String getId() { return id; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public int getRadius() { return radius; }

    public int getDwellTime() { return dwellTime; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    public boolean isEntered() { return entered; }

    public void setEntered(boolean entered) { this.entered = entered; }

    public boolean isDwelled() { return dwelled; }

    public void setDwelled(boolean dwelled) { this.dwelled = dwelled; }

    JSONObject toJSON() throws JSONException {
        return new JSONObject().put("id", id).put("latitude", latitude).put("longitude", longitude).put("radius", radius)
                .put("dwellTime", dwellTime).put("active", active).put("entered", entered).put("dwelled", dwelled);
    }

    static GeofenceState fromJSON(JSONObject json) throws JSONException {
        return new GeofenceState(json.getString("id"), json.getDouble("latitude"), json.getDouble("longitude"),
                json.getInt("radius"), json.getInt("dwellTime"), json.getBoolean("active"), json.getBoolean("entered"),
                json.getBoolean("dwelled"));
    }

    @Override
    public String toString() {
        return id + (active ? " active" : "") + (entered ? " entered" : "") + (dwelled ? " dwelled" : "");
    }
}
