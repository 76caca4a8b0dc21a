/*
 * Stand-in for the map SDK's coordinate (the vendor's map SDK is not served): a latitude and a
 * longitude in degrees.
 */
package com.huawei.hms.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
