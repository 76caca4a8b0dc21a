package com.brisarix.telmex.model.followup.technicianposition;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/**
 * A driving route from the technician to the home: the polyline points, the bounds that frame
 * them, and the travel time in seconds.
 */
public class Route {

    private List<LatLng> points;

    private LatLngBounds bounds;

    private long duration;

    public Route(List<LatLng> points, LatLngBounds bounds, long duration) {
        this.points = points;
        this.bounds = bounds;
        this.duration = duration;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public LatLngBounds getBounds() {
        return bounds;
    }

    /**
     * Travel time in seconds.
     */
    public long getDuration() {
        return duration;
    }
}
