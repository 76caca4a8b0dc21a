package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_log_in, the login screen: the user ({@link #s}) and
 * password ({@link #t}) fields, the login ({@link #c}) and register ({@link #d}) buttons, the
 * forgot-password link ({@link #w}), the guest ({@link #n}), packages ({@link #p}) and
 * installation follow-up ({@link #m}) buttons, the packages panel ({@link #o}) with its business
 * ({@link #q}) and home ({@link #r}) buttons and its way back ({@link #j}), the toolbar
 * ({@link #v}) and the assistance button ({@link #b_3}).
 */
public final class l1 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton b_3;
    public final Button c;
    public final Button d;
    public final TextView j;
    public final Button m;
    public final Button n;
    public final LinearLayout o;
    public final Button p;
    public final Button q;
    public final Button r;
    public final TextInputEditText s;
    public final TextInputLayout t;
    public final Toolbar v;
    public final TextView w;

    private l1(FrameLayout rootView, AssistanceButton b_3, Button c, Button d, TextView j, Button m,
               Button n, LinearLayout o, Button p, Button q, Button r, TextInputEditText s,
               TextInputLayout t, Toolbar v, TextView w) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.j = j;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.v = v;
        this.w = w;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static l1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static l1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_log_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static l1 a(View root) {
        return new l1((FrameLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.b_log_in),
                root.findViewById(R.id.b_register),
                root.findViewById(R.id.tv_back_to_login),
                root.findViewById(R.id.b_installation_tracking),
                root.findViewById(R.id.b_guest),
                root.findViewById(R.id.ly_packages),
                root.findViewById(R.id.b_packages),
                root.findViewById(R.id.b_business_packages),
                root.findViewById(R.id.b_home_packages),
                root.findViewById(R.id.tiet_username),
                root.findViewById(R.id.til_password),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_forgot_password));
    }
}
