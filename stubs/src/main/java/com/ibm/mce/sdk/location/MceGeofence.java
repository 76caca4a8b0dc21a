/*
 * Stand-in for the push SDK core (not served): a geofence: a circle around a point, and how long
 * a stay in it counts as a dwell.
 */
package com.ibm.mce.sdk.location;

public class MceGeofence extends MceLocation {

    private final int radius;

    public MceGeofence(String id, double latitude, double longitude, int radius, int dwellTime) {
        super(id, latitude, longitude, dwellTime);
        this.radius = radius;
    }

    public int getRadius() {
        return radius;
    }
}
