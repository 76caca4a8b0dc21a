package com.microsoft.clarity.api;

import android.content.Context;

import com.brisarix.telmex.model.followup.technicianposition.Route;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.microsoft.clarity.exception.ResponseException;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Repository (shortened package) of the technician's route on the follow-up map: the way from
 * the technician's position to the home, with the bounds that frame it and the travel time. The
 * backend has no directions service, so the route is worked out here: the straight way between
 * the two points, split into steps for the polyline, and the time it takes at city driving speed.
 */
public class DirectionsRepository {

    /** Average city driving speed, in metres per second (about 25 km/h). */
    static final double CITY_SPEED_MPS = 25_000d / 3600d;
    /** Points of the drawn polyline between the two ends (both included). */
    static final int STEPS = 16;
    private static final double EARTH_RADIUS_M = 6_371_000d;

    public DirectionsRepository(Context context) {
    }

    /** The route from {@code from} (the technician) to {@code to} (the home). */
    public Observable<Route> getRoute(LatLng from, LatLng to) throws ResponseException {
        if (from == null || to == null) {
            throw new ResponseException("No se conoce la posición para trazar la ruta.");
        }
        return Observable.fromCallable(() -> build(from, to));
    }

    static Route build(LatLng from, LatLng to) {
        List<LatLng> points = new ArrayList<>();
        for (int i = 0; i <= STEPS; i++) {
            double f = (double) i / STEPS;
            points.add(new LatLng(from.latitude + (to.latitude - from.latitude) * f,
                    from.longitude + (to.longitude - from.longitude) * f));
        }
        LatLngBounds bounds = new LatLngBounds.Builder().include(from).include(to).build();
        long seconds = Math.round(distance(from, to) / CITY_SPEED_MPS);
        return new Route(points, bounds, seconds);
    }

    /** Great-circle distance in metres (haversine). */
    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(h));
    }
}
