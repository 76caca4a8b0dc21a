/*
 * Stand-in for the push SDK core (not served): a location that the push server sends to watch
 * (a geofence or a beacon): its id, centre and dwell time.
 */
package com.ibm.mce.sdk.location;

public abstract class MceLocation implements LocationApi {

    private final String id;
    private final double latitude;
    private final double longitude;
    private final int dwellTime;

    protected MceLocation(String id, double latitude, double longitude, int dwellTime) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dwellTime = dwellTime;
    }

    public String getId() { return id; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public int getDwellTime() { return dwellTime; }
}
