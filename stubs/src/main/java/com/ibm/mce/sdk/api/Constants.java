/*
 * Stand-in for the push SDK core (not served): the names of what the SDK tells the app.
 */
package com.ibm.mce.sdk.api;

public final class Constants {

    private Constants() {
    }

    public static final class Feedback {

        private Feedback() {
        }

        /** What a feedback broadcast reports. */
        public enum BroadcastAction { GEOFENCE_ENTRY, GEOFENCE_EXIT, GEOFENCE_DWELL, SEND_EVENTS }
    }
}
