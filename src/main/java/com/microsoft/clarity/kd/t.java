/*
 * Inflates activity_codi_payment and resolves the toolbar, the phone number field with its layout,
 * the send button and the assistance button. c is the shortcut for a root that is not attached, d
 * inflates and may attach it, and a casts the root to FrameLayout and does the lookups, with g
 * returning that root.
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
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_codi_payment, the CoDi request: the toolbar
 * ({@link #b_3}), the bank app's phone number ({@link #j} in {@link #k}), the send button
 * ({@link #c}) and the assistance button ({@link #d}).
 */
public final class t implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final Button c;
    public final AssistanceButton d;
    public final TextInputEditText j;
    public final TextInputLayout k;

    private t(FrameLayout rootView, Toolbar b_3, Button c, AssistanceButton d, TextInputEditText j,
              TextInputLayout k) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.j = j;
        this.k = k;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static t c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static t d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below, so d and a share
        // one lookup path.
        View root = inflater.inflate(R.layout.activity_codi_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static t a(View root) {
        // A layout whose root is not a FrameLayout makes this cast throw ClassCastException; the
        // lookups follow the constructor's parameter order, so reordering either side swaps the
        // fields.
        return new t((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_send_payment),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tiet_codi_number),
                root.findViewById(R.id.til_codi_number));
    }
}
