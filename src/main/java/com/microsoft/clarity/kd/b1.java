package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.brisarix.telmex.ui.custom.AssistanceHelpButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_login_offers, the offers without a session: the
 * banner slider ({@link #s}) and its dots ({@link #g}), the business ({@link #l}, label
 * {@link #q}, bar {@link #h}) and home ({@link #m}, label {@link #r}, bar {@link #i}) tabs over
 * the package cards ({@link #j}), the log in ({@link #d}), sign-up ({@link #f}) and
 * pay-without-login ({@link #e}) buttons and the assistance button ({@link #c}).
 */
public final class b1 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceHelpButton c;
    public final Button d;
    public final Button e;
    public final Button f;
    public final LinearLayout g;
    public final View h;
    public final View i;
    public final LinearLayout j;
    public final LinearLayout l;
    public final LinearLayout m;
    public final TextView q;
    public final TextView r;
    public final ViewPager2 s;

    private b1(FrameLayout rootView, AssistanceHelpButton c, Button d, Button e, Button f,
               LinearLayout g, View h, View i, LinearLayout j, LinearLayout l, LinearLayout m,
               TextView q, TextView r, ViewPager2 s) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static b1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static b1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login_offers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static b1 a(View root) {
        return new b1((FrameLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.b_login_offers_log_in),
                root.findViewById(R.id.b_login_offers_pay),
                root.findViewById(R.id.b_login_offers_sign_up),
                root.findViewById(R.id.ly_login_offers_indicators),
                root.findViewById(R.id.v_login_offers_business_bar),
                root.findViewById(R.id.v_login_offers_home_bar),
                root.findViewById(R.id.ly_login_offers_cards),
                root.findViewById(R.id.ly_login_offers_business_tab),
                root.findViewById(R.id.ly_login_offers_home_tab),
                root.findViewById(R.id.tv_login_offers_business_tab),
                root.findViewById(R.id.tv_login_offers_home_tab),
                root.findViewById(R.id.vp_login_offers_slider));
    }
}
