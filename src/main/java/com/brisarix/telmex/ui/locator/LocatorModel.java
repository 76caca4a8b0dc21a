/*
 * Holds a route to a map pin as an immutable value. Place.from builds one from a
 * LocatorViewModel.NavigationRequest by copying its four coordinates and its list of apps. The
 * list is copied and then wrapped, so later changes to the request's list never reach a Place
 * already built.
 */
package com.brisarix.telmex.ui.locator;

import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the locator hands its host.
 */
public final class LocatorModel {

    /**
     * No instances; LocatorModel only serves as the enclosing name for Place.
     */
    private LocatorModel() {
    }

    /**
     * A route to a pin: where the user is, where the pin is, and the navigation apps installed
     * that can open the route (Google Maps, Waze, Petal Maps).
     */
    public static final class Place {

        private final double originLatitude;
        private final double originLongitude;
        private final double destinationLatitude;
        private final double destinationLongitude;
        /**
         * Never null: a null input becomes an empty list. Otherwise it is a read-only copy of the
         * input.
         */
        private final List<ResolveInfo> apps;

        public Place(double originLatitude, double originLongitude, double destinationLatitude,
                     double destinationLongitude, List<ResolveInfo> apps) {
            this.originLatitude = originLatitude;
            this.originLongitude = originLongitude;
            this.destinationLatitude = destinationLatitude;
            this.destinationLongitude = destinationLongitude;
            // For example, null gives an empty list, while a list of two apps gives a new two-item
            // list on which add or remove throws UnsupportedOperationException.
            this.apps = apps == null ? Collections.<ResolveInfo>emptyList()
                    : Collections.unmodifiableList(new ArrayList<>(apps));
        }

        /**
         * Package-private; LocatorListener's default method calls it to turn a request into a
         * Place.
         */
        static Place from(LocatorViewModel.NavigationRequest request) {
            return new Place(request.originLat, request.originLng, request.destLat, request.destLng,
                    request.resolvedApps);
        }

        public double getOriginLatitude() {
            return originLatitude;
        }

        public double getOriginLongitude() {
            return originLongitude;
        }

        public double getDestinationLatitude() {
            return destinationLatitude;
        }

        public double getDestinationLongitude() {
            return destinationLongitude;
        }

        /**
         * This list is the read-only list built in the constructor, so callers cannot change it.
         */
        public List<ResolveInfo> getApps() {
            return apps;
        }
    }
}
