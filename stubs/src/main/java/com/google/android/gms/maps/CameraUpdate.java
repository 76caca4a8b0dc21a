/*
 * Stand-in for Google Maps' camera move (the map runs only in the Google Play services app): the
 * point the camera is to centre on.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
