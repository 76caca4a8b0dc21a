/*
 * Stand-in for Google Maps' marker images (the map runs only in the Google Play services app): an
 * image from a drawable resource.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
