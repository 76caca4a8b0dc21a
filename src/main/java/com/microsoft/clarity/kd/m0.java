/*
 * Binds the password recovery layout. c and d inflate it, a casts the root to FrameLayout and
 * looks up the four widgets by id, and g hands back that root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_forgot_password, the password recovery: the e-mail
 * field ({@link #f}), the continue button ({@link #c}), the toolbar ({@link #h}) and the
 * assistance button ({@link #b_3}).
 */
public final class m0 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final AssistanceButton b_3;
    public final Button c;
    public final TextInputEditText f;
    public final Toolbar h;

    private m0(FrameLayout rootView, AssistanceButton b_3, Button c, TextInputEditText f, Toolbar h) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.f = f;
        this.h = h;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static m0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static m0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false, so a given parent only supplies layout params. The
        // add happens below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static m0 a(View root) {
        // Arguments follow the constructor's order: btn_assistance to b_3, b_recover_password to
        // c, tiet_forgot_pwd_username to f, and toolbar to h. An id missing from the layout leaves
        // its field null.
        return new m0((FrameLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.b_recover_password),
                root.findViewById(R.id.tiet_forgot_pwd_username),
                root.findViewById(R.id.toolbar));
    }
}
