package com.microsoft.clarity.h7;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Google Maps' BitmapDescriptorFactory (shortened name): hands on to the library.
 */
public final class b {

    private b() {
    }

    /** BitmapDescriptorFactory.fromResource: a marker icon from a drawable. */
    public static BitmapDescriptor a(int resourceId) {
        return BitmapDescriptorFactory.fromResource(resourceId);
    }
}
