/*
 * Stand-in for Google Maps' line end (the map runs only in the Google Play services app): how a
 * line's end is drawn.
 */
package com.google.android.gms.maps.model;

public abstract class Cap {
}
