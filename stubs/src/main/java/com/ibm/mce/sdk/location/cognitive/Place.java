/*
 * Stand-in for the push SDK core (not served): a place, by id, with its centre.
 */
package com.ibm.mce.sdk.location.cognitive;

public class Place {

    private final String id;
    private final double centerLatitude;
    private final double centerLongitude;

    public Place(String id, double centerLatitude, double centerLongitude) {
        this.id = id;
        this.centerLatitude = centerLatitude;
        this.centerLongitude = centerLongitude;
    }

    public String getId() { return id; }

    public double getCenterLatitude() { return centerLatitude; }

    public double getCenterLongitude() { return centerLongitude; }
}
