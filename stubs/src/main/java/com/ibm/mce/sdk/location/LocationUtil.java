/*
 * Stand-in for the push SDK core (not served): the box of latitudes and longitudes that a
 * location covers, by which locations near the device are found.
 */
package com.ibm.mce.sdk.location;

public final class LocationUtil {

    private LocationUtil() {
    }

    public static final class LocationBounds {
        private final double minLatitude;
        private final double minLongitude;
        private final double maxLatitude;
        private final double maxLongitude;

        public LocationBounds(double minLatitude, double minLongitude, double maxLatitude, double maxLongitude) {
            this.minLatitude = minLatitude;
            this.minLongitude = minLongitude;
            this.maxLatitude = maxLatitude;
            this.maxLongitude = maxLongitude;
        }

        public double getMinLatitude() { return minLatitude; }

        public double getMinLongitude() { return minLongitude; }

        public double getMaxLatitude() { return maxLatitude; }

        public double getMaxLongitude() { return maxLongitude; }
    }
}
