package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.brisarix.telmex.ui.custom.otp.OtpCodeView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_code: the mobile the code went to ({@link #g}), the code ({@link #f}), the resend timer ({@link #e}, {@link #i}) and link ({@link #h}), the resent notice ({@link #d}) and continue ({@link #b_3}).
 */
public final class m7 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView g;
    public final OtpCodeView f;
    public final View e;
    public final TextView i;
    public final TextView h;
    public final View d;
    public final Button b_3;

    private m7(View root) {
        rootView = root;
        g = root.findViewById(R.id.tv_code_target);
        f = root.findViewById(R.id.otp_code);
        e = root.findViewById(R.id.ll_resend_timer);
        i = root.findViewById(R.id.tv_resend_timer);
        h = root.findViewById(R.id.tv_resend_code);
        d = root.findViewById(R.id.tv_code_resent);
        b_3 = root.findViewById(R.id.btn_code_continue);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static m7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new m7(root);
    }
}
