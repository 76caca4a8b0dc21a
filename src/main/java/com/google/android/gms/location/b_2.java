package com.google.android.gms.location;

/**
 * A geofence (shortened name): the served {@link Geofence}, whose request id {@link #b()} gives.
 */
public final class b_2 {

    private final Geofence geofence;

    public b_2(Geofence geofence) {
        this.geofence = geofence;
    }

    /** The geofence's request id. */
    public String b() {
        return geofence.getRequestId();
    }
}
