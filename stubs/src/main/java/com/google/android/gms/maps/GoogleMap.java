/*
 * Stand-in for Google Maps' map (the map runs only in the Google Play services app): a map without
 * tiles that keeps its camera target and its polylines, and shows each marker in its view as a
 * line with the marker's icon and its position ("19.3921, -99.1745").
 */
package com.google.android.gms.maps;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GoogleMap {

    private final ViewGroup view;
    private final List<Polyline> polylines = new ArrayList<>();
    private LatLng cameraTarget;

    GoogleMap(ViewGroup view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        TextView label = new TextView(view.getContext());
        LatLng position = options.getPosition();
        label.setText(String.format(Locale.US, "%.4f, %.4f", position.latitude, position.longitude));
        if (options.getIcon() != null) {
            label.setCompoundDrawablesWithIntrinsicBounds(options.getIcon().resourceId, 0, 0, 0);
        }
        view.addView(label);
        return new Marker(label);
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
    }
}
