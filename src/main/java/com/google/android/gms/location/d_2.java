package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * A geofencing event (shortened name), read from the intent the location service sends: the
 * served {@link GeofencingEvent}.
 */
public final class d_2 {

    private final GeofencingEvent event;

    private d_2(GeofencingEvent event) {
        this.event = event;
    }

    public static d_2 a(Intent intent) {
        return new d_2(GeofencingEvent.fromIntent(intent));
    }

    /** The error code. */
    public int a() {
        return event.getErrorCode();
    }

    /** The transition (1 enter, 2 exit, 4 dwell). */
    public int b() {
        return event.getGeofenceTransition();
    }

    /** The geofences that the transition concerns. */
    public List<b_2> c() {
        List<Geofence> geofences = event.getTriggeringGeofences();
        if (geofences == null) {
            return null;
        }
        List<b_2> wrapped = new ArrayList<>();
        for (Geofence geofence : geofences) {
            wrapped.add(new b_2(geofence));
        }
        return wrapped;
    }

    /** Whether the event carries an error. */
    public boolean d() {
        return event.hasError();
    }
}
