/*
 * Binds activity_formula_one. c inflates it without a parent, and d inflates it and can attach it.
 * a casts the root to LinearLayout and looks up the toolbar and two buttons by id, and g returns
 * that root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_formula_one: the Formula One offer and its hire button.
 */
public final class n0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * d and e are typed plain View, so only View members such as setOnClickListener are reachable
     * without a cast. a puts btn_assistance in d and btn_continue in e.
     */
    public final View d;
    public final View e;

    private n0(LinearLayout rootView, Toolbar b_3, View d, View e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static n0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static n0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_formula_one, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static n0 a(View root) {
        return new n0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_continue));
    }
}
