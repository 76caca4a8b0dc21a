package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.brisarix.telmex.ui.custom.otp.OtpCodeView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_code: the mail the code went to ({@link #h}), the code ({@link #g}), the resend timer ({@link #f}, {@link #j}) and link, the resent notice ({@link #e}) and continue.
 */
public final class o7 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView h;
    public final OtpCodeView g;
    public final View f;
    public final TextView j;
    public final TextView tvResendCode;
    public final View e;
    public final Button bContinue;

    private o7(View root) {
        rootView = root;
        h = root.findViewById(R.id.tv_code_target);
        g = root.findViewById(R.id.otp_code);
        f = root.findViewById(R.id.ll_resend_timer);
        j = root.findViewById(R.id.tv_resend_timer);
        tvResendCode = root.findViewById(R.id.tv_resend_code);
        e = root.findViewById(R.id.tv_code_resent);
        bContinue = root.findViewById(R.id.btn_code_continue);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static o7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new o7(root);
    }
}
