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
 * View binding (shortened name) of activity_tae_success, a TAE recharge or bundle that went
 * through: the toolbar ({@link #b_3}), the finish button ({@link #d}), the service type and its
 * label ({@link #i}, {@link #k}), the title ({@link #j}), the date ({@link #r}), the amount
 * ({@link #s}), the number ({@link #t}), where the receipt was sent ({@link #u}), the plan
 * ({@link #v}) and the note ({@link #w}).
 */
public final class u2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;

    private u2(LinearLayout rootView, Toolbar b_3, Button d, TextView i, TextView j, TextView k,
               TextView r, TextView s, TextView t, TextView u, TextView v, TextView w) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.i = i;
        this.j = j;
        this.k = k;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static u2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static u2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tae_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static u2 a(View root) {
        return new u2((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_tae_success_finish),
                root.findViewById(R.id.tv_recharge_type),
                root.findViewById(R.id.tv_tae_success_title),
                root.findViewById(R.id.tv_tae_success_type_label),
                root.findViewById(R.id.tv_tae_success_date),
                root.findViewById(R.id.tv_recharge_amount),
                root.findViewById(R.id.tv_recharge_phone),
                root.findViewById(R.id.tv_tae_success_email),
                root.findViewById(R.id.tv_tae_success_plan),
                root.findViewById(R.id.tv_tae_success_note));
    }
}
