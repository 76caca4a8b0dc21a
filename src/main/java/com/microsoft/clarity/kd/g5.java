/*
 * Inflates fragment_consult_entertainment for a fragment and binds the services list and the
 * customer-support view. Unlike the activity bindings, it has only the three-argument factory,
 * which builds the binding directly with no separate lookup method.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_consult_entertainment: the contracted services and
 * the customer support link.
 */
public final class g5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final RecyclerView d;
    public final View e;

    private g5(LinearLayout rootView, RecyclerView d, View e) {
        this.rootView = rootView;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static g5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_consult_entertainment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // tv_customer_support is held as a plain View, so callers must cast it to use TextView
        // members. The root cast needs a LinearLayout.
        return new g5((LinearLayout) root, root.findViewById(R.id.rv_entertainment_consult), root.findViewById(R.id.tv_customer_support));
    }
}
