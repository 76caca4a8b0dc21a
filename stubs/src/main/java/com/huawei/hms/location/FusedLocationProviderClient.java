/*
 * Stand-in for the vendor's location client (the vendor's map SDK is not served): the last known
 * position comes from the platform's LocationManager (GPS first, then network), or null when there
 * is none or the app may not read it.
 */
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;

public class FusedLocationProviderClient {

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public Task<Location> getLastLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return Task.forResult(null);
        }
        try {
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return Task.forResult(location);
        } catch (SecurityException | IllegalArgumentException e) {
            return Task.forException(e);
        }
    }
}
