/*
 * Stand-in for Google Maps' marker image (the map runs only in the Google Play services app): the
 * drawable resource it is made from.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptor {

    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
