/*
 * Binds activity_formula_one_error. c inflates it without a parent, and d inflates it and can
 * attach it. a casts the root to LinearLayout and looks up the toolbar, two buttons and the
 * description by id, and g returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_formula_one_error: the error of a Formula One hire.
 */
public final class o0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final View d;
    public final View e;
    public final TextView f;

    private o0(LinearLayout rootView, Toolbar b_3, View d, View e, TextView f) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static o0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static o0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_formula_one_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static o0 a(View root) {
        // b_accept goes to d and btn_assistance to e, both typed plain View, and
        // tv_error_description goes to f. Any id absent from the layout leaves its field null.
        return new o0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_accept),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_error_description));
    }
}
