package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_tae_recharge, the card of one recharge option
 * (TaeRechargeView): the social network logos ({@link #d} Facebook, {@link #e} Messenger,
 * {@link #g} Twitter, {@link #h} WhatsApp) and the texts: balance ({@link #i}), gift balance
 * ({@link #j}), social networks data ({@link #k}), validity ({@link #l}) and validity data ({@link #m}).
 */
public final class za implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final ImageView d;
    public final ImageView e;
    public final ImageView g;
    public final ImageView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    private za(LinearLayout rootView, ImageView d, ImageView e, ImageView g, ImageView h,
               TextView i, TextView j, TextView k, TextView l, TextView m) {
        this.rootView = rootView;
        this.d = d;
        this.e = e;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static za c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tae_recharge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static za a(View root) {
        return new za((LinearLayout) root,
                root.findViewById(R.id.iv_fb_logo),
                root.findViewById(R.id.iv_fbm_logo),
                root.findViewById(R.id.iv_tw_logo),
                root.findViewById(R.id.iv_wa_logo),
                root.findViewById(R.id.tv_recharge_balance),
                root.findViewById(R.id.tv_recharge_gift_balance),
                root.findViewById(R.id.tv_recharge_social_networks_data),
                root.findViewById(R.id.tv_recharge_validity),
                root.findViewById(R.id.tv_recharge_validity_data));
    }
}
