/*
 * Stand-in for the vendor's map SDK (the vendor's map SDK is not served): a marker added to a
 * map, with the id the map gave it.
 */
package com.huawei.hms.maps.model;

public final class Marker {

    private final String id;
    private final LatLng position;

    public Marker(String id, MarkerOptions options) {
        this.id = id;
        this.position = options.getPosition();
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }
}
