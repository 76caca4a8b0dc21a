package com.microsoft.clarity.f7;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Google Maps' CameraUpdateFactory (shortened name): hands on to the library.
 */
public final class b {

    private b() {
    }

    /** CameraUpdateFactory.newLatLng: centres the camera on a point. */
    public static CameraUpdate a(LatLng latLng) {
        return CameraUpdateFactory.newLatLng(latLng);
    }

    /** CameraUpdateFactory.newLatLngBounds: frames the bounds with a padding in pixels. */
    public static CameraUpdate b(LatLngBounds bounds, int padding) {
        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }
}
