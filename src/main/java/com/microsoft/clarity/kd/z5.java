package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_locator, the locator: the toolbar ({@link #b_3}), the
 * guests' sign-up button ({@link #d}), the pin's details sheet ({@link #e}), the button that
 * re-centres on the user ({@link #f}) and the one that opens the route ({@link #g}).
 */
public final class z5 implements com.microsoft.clarity.v3.a {

    private final CoordinatorLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final LocatorPinInfoBinding e;
    public final FloatingActionButton f;
    public final FloatingActionButton g;

    private z5(CoordinatorLayout rootView, Toolbar b_3, Button d, LocatorPinInfoBinding e,
               FloatingActionButton f, FloatingActionButton g) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static z5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z5 a(View root) {
        return new z5((CoordinatorLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_sign_in_maps),
                LocatorPinInfoBinding.a(root.findViewById(R.id.cl_map_pin_info)),
                root.findViewById(R.id.fab_location),
                root.findViewById(R.id.fab_route));
    }
}
