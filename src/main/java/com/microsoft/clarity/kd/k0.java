/*
 * Inflates the confirmed-appointment layout and holds its two buttons, image and two texts, so a
 * screen can show the date and react to accept or change. c calls d with no parent, d inflates and
 * optionally attaches, and a binds the children by id.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_final_date, the confirmed-appointment screen: the
 * accept ({@link #c}) and change-date ({@link #d}) buttons, the picture ({@link #h}), the title
 * ({@link #i}) and the appointment message ({@link #j}).
 */
public final class k0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final Button d;
    public final ImageView h;
    public final TextView i;
    public final TextView j;

    private k0(LinearLayout rootView, Button c, Button d, ImageView h, TextView i, TextView j) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static k0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static k0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach off and then calling addView leaves a single place that attaches
        // the view; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_final_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static k0 a(View root) {
        // The ids map by position: btn_accept_date to c, btn_change_date to d, img_final_date to
        // h, tv_title to i and txt_v_confirm_date to j.
        return new k0((LinearLayout) root,
                root.findViewById(R.id.btn_accept_date),
                root.findViewById(R.id.btn_change_date),
                root.findViewById(R.id.img_final_date),
                root.findViewById(R.id.tv_title),
                root.findViewById(R.id.txt_v_confirm_date));
    }
}
