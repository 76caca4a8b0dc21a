/*
 * Stand-in for the vendor's location SDK entry point (the vendor's map SDK is not served): hands
 * out the client that reads the device's position.
 */
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {

    private LocationServices() {
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
