package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_tae_bundle, the TAE bundle card (ui.custom.TaeBundleView):
 * info button ({@link #b_3}), bottom row ({@link #c}), the five social network marks
 * ({@link #e} Facebook, {@link #f} Messenger, {@link #g} Instagram, {@link #h} Snapchat,
 * {@link #i} Twitter), price ({@link #j}), data ({@link #k}) and its label ({@link #l}), minutes
 * and SMS ({@link #m}) and label ({@link #n}), name ({@link #o}), period ({@link #q}), social
 * networks data ({@link #r}) and label ({@link #s}), validity ({@link #t}), WhatsApp data
 * ({@link #u}) and label ({@link #v}), and the divider ({@link #x}).
 */
public final class ya implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final View b_3;
    public final View c;
    public final View e;
    public final View f;
    public final View g;
    public final View h;
    public final View i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final View n;
    public final TextView o;
    public final TextView q;
    public final TextView r;
    public final TextView s;
    public final TextView t;
    public final TextView u;
    public final TextView v;
    public final View x;

    private ya(View root) {
        this.rootView = (LinearLayout) root;
        this.b_3 = root.findViewById(R.id.b_info);
        this.c = root.findViewById(R.id.gl_bottom_row);
        this.e = root.findViewById(R.id.iv_fb_logo);
        this.f = root.findViewById(R.id.iv_fbm_logo);
        this.g = root.findViewById(R.id.iv_ig_logo);
        this.h = root.findViewById(R.id.iv_sc_logo);
        this.i = root.findViewById(R.id.iv_tw_logo);
        this.j = root.findViewById(R.id.tv_bundle_price);
        this.k = root.findViewById(R.id.tv_bundle_data);
        this.l = root.findViewById(R.id.tv_bundle_data_label);
        this.m = root.findViewById(R.id.tv_bundle_minutes_sms);
        this.n = root.findViewById(R.id.tv_bundle_minutes_sms_label);
        this.o = root.findViewById(R.id.tv_bundle_name);
        this.q = root.findViewById(R.id.tv_bundle_period);
        this.r = root.findViewById(R.id.tv_bundle_social_networks_data);
        this.s = root.findViewById(R.id.tv_bundle_social_networks_data_label);
        this.t = root.findViewById(R.id.tv_bundle_validity);
        this.u = root.findViewById(R.id.tv_bundle_wa_data);
        this.v = root.findViewById(R.id.tv_bundle_wa_data_label);
        this.x = root.findViewById(R.id.v_line);
    }

    @Override
    public View g() {
        return rootView;
    }

    /** Inflates the card into {@code parent} (attached when {@code attachToParent}). */
    public static ya c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tae_bundle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ya(root);
    }

    public static ya a(View root) {
        return new ya(root);
    }
}
