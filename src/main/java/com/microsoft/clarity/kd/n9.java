/*
 * Binds one offer item. c inflates item_offer_event_activity and attaches it when asked. a binds
 * any already-inflated root by looking up btn_product_offer, and g returns that root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of item_offer_event_activity, one offered on-demand speed: its
 * button ({@link #b_3}).
 */
public final class n9 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final Button b_3;

    private n9(View rootView, Button b_3) {
        this.rootView = rootView;
        this.b_3 = b_3;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static n9 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_offer_event_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static n9 a(View root) {
        // The root is kept as a plain View with no cast, so a accepts whatever root type the
        // layout has.
        return new n9(root, root.findViewById(R.id.btn_product_offer));
    }
}
