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
 * View binding (shortened name) of fragment_new_sign_up_email_2fa, the sign-up e-mail code screen:
 * the verify button ({@link #btnVerify}), the code input ({@link #c}), the masked e-mail ({@link
 * #d}), "no recibí el código" ({@link #tvResendCode}).
 */
public final class y6 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final Button btnVerify;
    public final OtpCodeView c;
    public final TextView d;
    public final TextView tvResendCode;

    private y6(ScrollView rootView, Button btnVerify, OtpCodeView c, TextView d, TextView tvResendCode) {
        this.rootView = rootView;
        this.btnVerify = btnVerify;
        this.c = c;
        this.d = d;
        this.tvResendCode = tvResendCode;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static y6 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_sign_up_email_2fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static y6 a(View root) {
        return new y6((ScrollView) root,
                root.findViewById(R.id.btn_verify),
                root.findViewById(R.id.otp_code),
                root.findViewById(R.id.tv_code_target),
                root.findViewById(R.id.tv_resend_code));
    }
}
