/*
 * Inflates or wraps the screen shown after an add-on is hired and holds typed references to its
 * views. c(inflater) calls d with no parent, d inflates and may attach, and both end in a(View),
 * which does the id lookups; g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_hire_success_add_ons: a Claro video add-on hired: its logo, the message, where the details were sent, accept and assistance buttons.
 */
public final class a1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * d is the accept button and e the assistance button, both kept as plain View; h is the
     * service logo, k the add-ons text, m and n the mail and its label, o and p the mobile number
     * and its label.
     */
    public final View d;
    public final View e;
    public final ImageView h;
    public final TextView k;
    public final TextView m;
    public final TextView n;
    public final TextView o;
    public final TextView p;

    private a1(LinearLayout rootView, Toolbar b_3, View d, View e, ImageView h, TextView k, TextView m, TextView n, TextView o, TextView p) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.h = h;
        this.k = k;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static a1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static a1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
        // params; the root is added by hand below only when asked, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_hire_success_add_ons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static a1 a(View root) {
        return new a1((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_accept_success),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.iv_logo_service),
                root.findViewById(R.id.tv_add_ons),
                root.findViewById(R.id.tv_mail),
                root.findViewById(R.id.tv_mail_label),
                root.findViewById(R.id.tv_mobile_phone),
                root.findViewById(R.id.tv_mobile_phone_label));
    }
}
