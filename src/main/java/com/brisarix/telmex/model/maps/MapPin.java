package com.brisarix.telmex.model.maps;

import com.huawei.hms.maps.model.MarkerOptions;

/**
 * A place shown on the locator map (a store or a Wi-Fi zone): its marker and the details shown
 * when the marker is tapped.
 */
public interface MapPin {

    MarkerOptions getMarkerOptions();

    MapInfo getMapInfo();

    /**
     * Details of a pin for the bottom sheet and the navigation apps. Text values are never null.
     */
    class MapInfo {

        private final String title;
        private final String subtitle;
        private final String distance;
        private final String address;
        private final String schedule;
        private final String scheduleSaturday;
        private final String scheduleSunday;
        private final double latitude;
        private final double longitude;
        private final boolean notStore;

        public MapInfo(String title, String subtitle, String distance, String address,
                       String schedule, String scheduleSaturday, String scheduleSunday,
                       double latitude, double longitude, boolean notStore) {
            this.title = orEmpty(title);
            this.subtitle = orEmpty(subtitle);
            this.distance = orEmpty(distance);
            this.address = orEmpty(address);
            this.schedule = orEmpty(schedule);
            this.scheduleSaturday = orEmpty(scheduleSaturday);
            this.scheduleSunday = orEmpty(scheduleSunday);
            this.latitude = latitude;
            this.longitude = longitude;
            this.notStore = notStore;
        }

        private static String orEmpty(String value) {
            return value == null ? "" : value;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The locator hides the subtitle view when this is empty.
         */
        public String getSubtitle() {
            return subtitle;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getSchedule() {
            return schedule;
        }

        public String getScheduleSaturday() {
            return scheduleSaturday;
        }

        public String getScheduleSunday() {
            return scheduleSunday;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        /**
         * True for Wi-Fi zones; the locator then hides the store-only view.
         */
        public boolean isNotStore() {
            return notStore;
        }
    }
}
