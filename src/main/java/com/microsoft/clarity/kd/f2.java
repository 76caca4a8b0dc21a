package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_payments_outside_telmex, paying a line without logging
 * in: the toolbar ({@link #i}), the row of the line being paid ({@link #f}) with its number
 * ({@link #j}), and the step indicator: step 2 circle {@link #g}, number {@link #k}, label
 * {@link #l} and line {@link #p}; step 3 circle {@link #h}, number {@link #m}, label {@link #n}
 * and line {@link #q}. The flow's screens are in the navigation host fcv_host.
 */
public final class f2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final View f;
    public final View g;
    public final View h;
    public final Toolbar i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final View p;
    public final View q;

    private f2(LinearLayout rootView, View f, View g, View h, Toolbar i, TextView j, TextView k,
               TextView l, TextView m, TextView n, View p, View q) {
        this.rootView = rootView;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.p = p;
        this.q = q;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static f2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static f2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payments_outside_telmex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static f2 a(View root) {
        return new f2((LinearLayout) root,
                root.findViewById(R.id.payment_phone_row),
                root.findViewById(R.id.payment_step_two_circle),
                root.findViewById(R.id.payment_step_three_circle),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.payment_phone),
                root.findViewById(R.id.payment_step_two_number),
                root.findViewById(R.id.payment_step_two_label),
                root.findViewById(R.id.payment_step_three_number),
                root.findViewById(R.id.payment_step_three_label),
                root.findViewById(R.id.payment_step_two_line),
                root.findViewById(R.id.payment_step_three_line));
    }
}
