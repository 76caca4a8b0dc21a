/*
 * Binds a four-digit code entry screen with a LinearLayout root: a toolbar, a hire button, timer
 * and resend views, five TextInputEditText fields and three text views. c delegates to d with no
 * parent; d inflates detached, attaches on request, and passes the root to a, which resolves
 * fourteen ids positionally into the private constructor. g returns the root so the host can show
 * it.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_formula_validation2_fa: the 2FA code that confirms a Formula One hire: where it was sent, its four digits, the resend timer and link, the invalid-code message, hire and assistance buttons.
 */
public final class q0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * d, f, i and j are held as plain Views, so only View members such as visibility and click
     * listeners are usable without a cast.
     */
    public final View d;
    public final Button e;
    public final View f;
    public final View i;
    public final View j;
    /**
     * k is bound to tiet_code_for_formula, l to tiet_code_one_formula, m to
     * tiet_code_three_formula and n to tiet_code_two_formula, so reading the boxes in digit order
     * means l, n, m, k rather than k to n; o is the e-mail field.
     */
    public final TextInputEditText k;
    public final TextInputEditText l;
    public final TextInputEditText m;
    public final TextInputEditText n;
    public final TextInputEditText o;
    public final TextView v;
    public final TextView y;
    public final TextView z;

    private q0(LinearLayout rootView, Toolbar b_3, View d, Button e, View f, View i, View j, TextInputEditText k, TextInputEditText l, TextInputEditText m, TextInputEditText n, TextInputEditText o, TextView v, TextView y, TextView z) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.v = v;
        this.y = y;
        this.z = z;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static q0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static q0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_formula_validation2_fa, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return a(root);
    }

    public static q0 a(View root) {
        return new q0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_hire_formula),
                root.findViewById(R.id.iv_timer_formula),
                root.findViewById(R.id.ly_container_timer_formula),
                root.findViewById(R.id.ly_send_new_code_formula),
                root.findViewById(R.id.tiet_code_for_formula),
                root.findViewById(R.id.tiet_code_one_formula),
                root.findViewById(R.id.tiet_code_three_formula),
                root.findViewById(R.id.tiet_code_two_formula),
                root.findViewById(R.id.tiet_email_formula),
                root.findViewById(R.id.tv_code_invalid_formula),
                root.findViewById(R.id.tv_resend_code_formula),
                root.findViewById(R.id.tv_timer_formula));
    }
}
