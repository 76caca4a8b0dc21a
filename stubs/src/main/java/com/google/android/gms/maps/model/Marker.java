/*
 * Stand-in for Google Maps' marker (the map runs only in the Google Play services app): a marker
 * on the map, shown as its line in the map's view until it is removed.
 */
package com.google.android.gms.maps.model;

import android.view.View;
import android.view.ViewGroup;

public final class Marker {

    private final View label;

    public Marker(View label) {
        this.label = label;
    }

    public void remove() {
        if (label.getParent() != null) {
            ((ViewGroup) label.getParent()).removeView(label);
        }
    }
}
