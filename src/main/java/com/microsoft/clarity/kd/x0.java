/*
 * Inflates activity_hire_service_disney and binds only its LinearLayout root, the toolbar and the
 * assistance view by id, via a(View). g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_hire_service_disney: how to get Disney+ with the line, and the assistance button.
 */
public final class x0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * e is the btn_assistance view, typed as plain View, so only View methods are available
     * without a cast.
     */
    public final View e;

    private x0(LinearLayout rootView, Toolbar b_3, View e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static x0 c(LayoutInflater inflater) {
        // Passes a null parent, so the root is returned unattached.
        return d(inflater, null, false);
    }

    public static x0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the binding is returned. With attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_hire_service_disney, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static x0 a(View root) {
        // The appbar view must be a Toolbar, or the call throws ClassCastException.
        return new x0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance));
    }
}
