package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_capture_payment_reference, the first step of paying
 * without logging in: the Telmex number {@link #e} (in {@link #h}), its confirmation {@link #c} (in
 * {@link #f}), the e-mail {@link #d} (in {@link #g}) and the continue button {@link #b_3}.
 */
public final class f5 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final Button b_3;
    public final TextInputEditText c;
    public final TextInputEditText d;
    public final TextInputEditText e;
    public final TextInputLayout f;
    public final TextInputLayout g;
    public final TextInputLayout h;

    private f5(ScrollView rootView, Button b_3, TextInputEditText c, TextInputEditText d, TextInputEditText e,
               TextInputLayout f, TextInputLayout g, TextInputLayout h) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static f5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_capture_payment_reference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new f5((ScrollView) root,
                root.findViewById(R.id.b_payment_continue),
                root.findViewById(R.id.tiet_payment_phone_confirm),
                root.findViewById(R.id.tiet_payment_email),
                root.findViewById(R.id.tiet_payment_phone),
                root.findViewById(R.id.til_payment_phone_confirm),
                root.findViewById(R.id.til_payment_email),
                root.findViewById(R.id.til_payment_phone));
    }
}
