/*
 * Inflates or wraps the add-ons list screen and keeps its root, toolbar, assistance button and
 * add-ons list; c(inflater) and d both end in a(View).
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_add_ons_sure_video: the Claro video products of the line and the add-ons on offer.
 */
public final class c implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * d is the assistance button, kept as a plain View, so only View methods such as setting a
     * click listener apply without a cast.
     */
    public final View d;
    public final RecyclerView e;

    private c(LinearLayout rootView, Toolbar b_3, View d, RecyclerView e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static c c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static c d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand only when attachToParent is true,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_add_ons_sure_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static c a(View root) {
        return new c((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.rv_add_ons));
    }
}
