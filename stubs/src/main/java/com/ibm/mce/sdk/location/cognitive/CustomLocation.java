/*
 * Stand-in for the push SDK core (not served): a location the app defined around a place: the
 * place, the radius and the dwell time.
 */
package com.ibm.mce.sdk.location.cognitive;

import com.ibm.mce.sdk.location.LocationApi;

public class CustomLocation implements LocationApi {

    private final String id;
    private final Place place;
    private final int radius;
    private final int dwellTime;

    public CustomLocation(String id, Place place, int radius, int dwellTime) {
        this.id = id;
        this.place = place;
        this.radius = radius;
        this.dwellTime = dwellTime;
    }

    public String getId() { return id; }

    public String getPlaceId() { return place.getId(); }

    public double getLatitude() { return place.getCenterLatitude(); }

    public double getLongitude() { return place.getCenterLongitude(); }

    public int getRadius() { return radius; }

    public int getDwellTime() { return dwellTime; }
}
