package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_tae_bundles_confirm_data, the confirmation of a TAE
 * bundle purchase: toolbar ({@link #b_3}), confirm ({@link #d}) and cancel ({@link #e}) buttons,
 * assistance button ({@link #f}), and the texts: bundle name ({@link #l}), date ({@link #m}),
 * receipt e-mail ({@link #t}), price ({@link #u}), number ({@link #v}) and kind ({@link #w}).
 */
public final class r2 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final Button e;
    public final AssistanceButton f;
    public final TextView l;
    public final TextView m;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final TextView w;

    private r2(FrameLayout rootView, Toolbar b_3, Button d, Button e, AssistanceButton f, TextView l,
               TextView m, TextView t, TextView u, TextView v, TextView w) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.l = l;
        this.m = m;
        this.t = t;
        this.u = u;
        this.v = v;
        this.w = w;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static r2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static r2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tae_bundles_confirm_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static r2 a(View root) {
        return new r2((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_confirm_data),
                root.findViewById(R.id.b_tae_cancel),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_bundle_name),
                root.findViewById(R.id.tv_recharge_date),
                root.findViewById(R.id.tv_recharge_email),
                root.findViewById(R.id.tv_recharge_amount),
                root.findViewById(R.id.tv_recharge_phone),
                root.findViewById(R.id.tv_recharge_type));
    }
}
