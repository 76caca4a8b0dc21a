/*
 * Inflates fragment_infinitum_mail_code and binds the root plus seven views in the private
 * constructor. inflate inflates without attaching, adds the root to parent only when asked, and
 * then builds the binding. The fields are therefore resolved against the same tree whether or not
 * it is attached.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.brisarix.telmex.ui.custom.otp.OtpCodeView;
import com.telmex.mitelmex.R;

/**
 * View binding of fragment_infinitum_mail_code: the mobile the code went to, the code, the resend timer and link, the resent notice and continue.
 */
public final class FragmentRecover2faBinding implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView tvCellPhone;
    public final OtpCodeView otpView;
    public final View timerLayout;
    public final TextView tvTimer;
    public final TextView tvResendCode;
    public final View resultLayout;
    public final Button bContinue;

    private FragmentRecover2faBinding(View root) {
        rootView = root;
        tvCellPhone = root.findViewById(R.id.tv_code_target);
        otpView = root.findViewById(R.id.otp_code);
        timerLayout = root.findViewById(R.id.ll_resend_timer);
        tvTimer = root.findViewById(R.id.tv_resend_timer);
        tvResendCode = root.findViewById(R.id.tv_resend_code);
        // resultLayout is bound to tv_code_resent but typed as a plain View, so only View methods
        // are available on it without a cast.
        resultLayout = root.findViewById(R.id.tv_code_resent);
        bContinue = root.findViewById(R.id.btn_code_continue);
    }

    @Override
    public View g() {
        return rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentRecover2faBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent is allowed only when attachToParent is false.
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentRecover2faBinding(root);
    }
}
