package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brisarix.telmex.ui.custom.otp.OtpCodeView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_new_sign_in_phone_2fa, the sign-up phone code screen:
 * the verify button ({@link #b_3}), the code input ({@link #c}), the masked mobile ({@link #d}),
 * "no recibí el código" ({@link #e}).
 */
public final class z6 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final Button b_3;
    public final OtpCodeView c;
    public final TextView d;
    public final TextView e;

    private z6(ScrollView rootView, Button b_3, OtpCodeView c, TextView d, TextView e) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static z6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_sign_in_phone_2fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z6 a(View root) {
        return new z6((ScrollView) root,
                root.findViewById(R.id.btn_verify),
                root.findViewById(R.id.otp_code),
                root.findViewById(R.id.tv_code_target),
                root.findViewById(R.id.tv_resend_code));
    }
}
