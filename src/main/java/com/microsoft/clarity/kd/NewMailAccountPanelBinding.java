/*
 * Binds the views of a new-account form panel: three text fields with their TextInputLayout
 * wrappers, three rule labels, a terms checkbox and its label, and a submit button. The static
 * factory a does one findViewById per view and the private constructor stores each result in a
 * final public field, so a binding's references never change after creation, and g returns the
 * root panel.
 */
package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding of the account panel of fragment_infinitum_mail_new_account: user ({@link #f}), password ({@link #e}) and its rules, confirmation ({@link #d}), terms ({@link #c}, {@link #m}) and create ({@link #b}).
 */
public final class NewMailAccountPanelBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b;
    public final CheckBox c;
    public final TextInputEditText d;
    public final TextInputEditText e;
    public final TextInputEditText f;
    public final TextInputLayout g;
    public final TextInputLayout h;
    public final TextInputLayout i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;

    /**
     * Positional parameters with repeated types (three TextInputEditText, three TextInputLayout,
     * four TextView) mean a must pass ids in exactly this order; swapping et_password and et_user,
     * for example, still compiles but leaves e holding the user field.
     */
    private NewMailAccountPanelBinding(LinearLayout rootView, Button b, CheckBox c, TextInputEditText d, TextInputEditText e, TextInputEditText f, TextInputLayout g, TextInputLayout h, TextInputLayout i, TextView j, TextView k, TextView l, TextView m) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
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

    /**
     * Casting root fails with ClassCastException unless it is a LinearLayout, and any id missing
     * under root leaves the matching field null.
     */
    public static NewMailAccountPanelBinding a(View root) {
        return new NewMailAccountPanelBinding((LinearLayout) root,
                root.findViewById(R.id.btn_create_account),
                root.findViewById(R.id.cb_terms),
                root.findViewById(R.id.et_confirm_password),
                root.findViewById(R.id.et_password),
                root.findViewById(R.id.et_user),
                root.findViewById(R.id.til_confirm_password),
                root.findViewById(R.id.til_password),
                root.findViewById(R.id.til_user),
                root.findViewById(R.id.tv_rule_case),
                root.findViewById(R.id.tv_rule_digit),
                root.findViewById(R.id.tv_rule_length),
                root.findViewById(R.id.tv_terms));
    }
}
