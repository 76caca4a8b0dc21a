/*
 * Inflates the no-complaint follow-up layout and binds its close and chat views, both typed as
 * TextView. c calls d without a parent, and a casts the root and finds the two children by id.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_without_complaint: follow-up without a complaint: close and chat buttons.
 */
public final class i3 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView b_3;
    public final TextView c;

    private i3(LinearLayout rootView, TextView b_3, TextView c) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static i3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static i3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_without_complaint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static i3 a(View root) {
        // A root that isn't a LinearLayout, or a child that isn't a TextView, throws
        // ClassCastException here; a missing id leaves that field null.
        return new i3((LinearLayout) root,
                root.findViewById(R.id.btn_accept),
                root.findViewById(R.id.btn_talk_adviser));
    }
}
