package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_custom_password_input, the content of CustomPasswordInput:
 * the password field ({@link #b_3}) in its layout ({@link #c}), whose end icon toggles the text.
 */
public final class p4 implements com.microsoft.clarity.v3.a {

    private final TextInputLayout rootView;
    public final TextInputEditText b_3;
    public final TextInputLayout c;

    private p4(TextInputLayout rootView, TextInputEditText b_3) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static p4 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    public static p4 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_custom_password_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static p4 a(View root) {
        return new p4((TextInputLayout) root, root.findViewById(R.id.tiet_custom_password));
    }
}
