/*
 * Stand-in for Google Maps' map-ready callback (the map runs only in the Google Play services
 * app): handed the map by SupportMapFragment.getMapAsync.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
