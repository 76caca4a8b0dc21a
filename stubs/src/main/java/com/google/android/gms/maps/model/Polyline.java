/*
 * Stand-in for Google Maps' line on the map (the map runs only in the Google Play services app):
 * its points, colour and end cap, kept among the map's lines until it is removed.
 */
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final List<Polyline> map;
    private int color;
    private Cap endCap;

    public Polyline(PolylineOptions options, List<Polyline> map) {
        this.points = options.points;
        this.color = options.color;
        this.map = map;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setEndCap(Cap endCap) {
        this.endCap = endCap;
    }

    public void remove() {
        map.remove(this);
    }
}
