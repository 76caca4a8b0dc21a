/*
 * Stand-in for Google Maps' round line end (the map runs only in the Google Play services app).
 */
package com.google.android.gms.maps.model;

public final class RoundCap extends Cap {
}
