/*
 * Inflates activity_hbo_go_confirmation and resolves the toolbar, e-mail, phone, terms text and
 * hire button. c and d inflate, with d optionally adding the root to parent, and a casts the root
 * to LinearLayout and does the lookups, with g returning that root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_hbo_go_confirmation: the HBO GO confirmation: the account's e-mail and phone, the terms link and the hire button.
 */
public final class u0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * The field g holds the e-mail text and is separate from the method g(), which returns the
     * root.
     */
    public final TextView g;
    public final TextView r;
    public final TextView w;
    public final Button d;

    private u0(LinearLayout rootView, Toolbar b_3, TextView g, TextView r, TextView w, Button d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.g = g;
        this.r = r;
        this.w = w;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static u0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static u0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hbo_go_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static u0 a(View root) {
        // Position decides each field: the e-mail goes to g, the phone to r, the terms to w and
        // the hire button to d.
        return new u0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.tv_hbo_go_email),
                root.findViewById(R.id.tv_hbo_go_phone),
                root.findViewById(R.id.tv_hbo_go_terms),
                root.findViewById(R.id.b_hbo_go_hire));
    }
}
