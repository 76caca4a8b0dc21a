/*
 * Inflates activity_hire_service_claro_video and binds its LinearLayout root, toolbar and two
 * buttons by id, always through a(View). g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_hire_service_claro_video: the Claro video offer with its terms, the activate and assistance buttons.
 */
public final class w0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * d and e are kept as plain View. Callers can set click listeners on them but need a cast for
     * anything type-specific.
     */
    public final View d;
    public final View e;

    private w0(LinearLayout rootView, Toolbar b_3, View d, View e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static w0 c(LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no parent-made layout
        // params.
        return d(inflater, null, false);
    }

    public static w0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the binding is returned. A true attachToParent with a null
        // parent throws at addView.
        View root = inflater.inflate(R.layout.activity_hire_service_claro_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static w0 a(View root) {
        // d is btn_activate_claro and e is btn_assistance. The appbar view must be a Toolbar, or
        // the call throws ClassCastException.
        return new w0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_activate_claro),
                root.findViewById(R.id.btn_assistance));
    }
}
