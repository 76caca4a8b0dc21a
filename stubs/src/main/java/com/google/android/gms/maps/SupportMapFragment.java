/*
 * Stand-in for Google Maps' map fragment (play-services-maps is served, but its map runs only in
 * the Google Play services app's map module, which no host here has): a fragment whose view is a
 * map without tiles, a list of its markers, handed to getMapAsync's callback once the view's
 * queue runs.
 */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        map = new GoogleMap(view);
        return view;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        requireView().post(() -> callback.onMapReady(map));
    }
}
