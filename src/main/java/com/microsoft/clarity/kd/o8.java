/*
 * Wraps an inflated sign-up screen whose root is a ScrollView and keeps direct references to four
 * of its controls. c inflates the layout, optionally attaches it, then hands the root to a, which
 * looks up each child by id and calls the private constructor; g hands back the root for the host
 * to display.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_validate_telmex_phone, the sign-up's first screen: the
 * continue button ({@link #b}), the Telmex number ({@link #c}), its layout ({@link #d}), "forgot my
 * number" ({@link #e}).
 */
public final class o8 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final Button b;
    public final TextInputEditText c;
    public final TextInputLayout d;
    public final TextView e;

    private o8(ScrollView rootView, Button b, TextInputEditText c, TextInputLayout d, TextView e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static o8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still lets parent supply layout params, yet returns the
        // layout's own root rather than parent, which a needs for its ScrollView cast.
        View root = inflater.inflate(R.layout.fragment_validate_telmex_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static o8 a(View root) {
        return new o8((ScrollView) root,
                root.findViewById(R.id.btn_continue_phone),
                root.findViewById(R.id.tiet_telmex_phone),
                root.findViewById(R.id.til_telmex_phone),
                root.findViewById(R.id.tv_forgot_number));
    }
}
