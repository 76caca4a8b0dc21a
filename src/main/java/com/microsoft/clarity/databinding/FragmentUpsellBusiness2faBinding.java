/*
 * Wraps fragment_upsell_business_2fa. The root goes to the superclass constructor, and then seven
 * views are found by id. inflate passes this layout id, the parent and the flag to the static
 * a.inflate and wraps the View it returns.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_upsell_business_2fa: the 2FA code of the business order: where it was sent, the code boxes, the resend link and its countdown.
 */
public final class FragmentUpsellBusiness2faBinding extends com.microsoft.clarity.v3.RootBinding {

    public final android.widget.TextView tvSelectedType;
    /**
     * Typed as OtpView, not the OtpCodeView used by FragmentRecover2faBinding, so code written
     * against one field type does not compile against the other.
     */
    public final com.brisarix.telmex.ui.custom.otp.OtpView otpView;
    public final android.widget.TextView tvCodeResent;
    public final android.widget.LinearLayout timerContainer;
    public final android.widget.TextView tvTimer;
    public final android.widget.TextView tvResendCode;
    public final com.google.android.material.button.MaterialButton bContinue;

    /**
     * The super call runs first, as Java requires, and the lookups follow; a field is null for any
     * id the layout lacks.
     */
    private FragmentUpsellBusiness2faBinding(View root) {
        super(root);
        tvSelectedType = root.findViewById(R.id.tv_selected_type);
        otpView = root.findViewById(R.id.otp_view);
        tvCodeResent = root.findViewById(R.id.tv_code_resent);
        timerContainer = root.findViewById(R.id.timer_container);
        tvTimer = root.findViewById(R.id.tv_timer);
        tvResendCode = root.findViewById(R.id.tv_resend_code);
        bContinue = root.findViewById(R.id.b_continue);
    }

    public static FragmentUpsellBusiness2faBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUpsellBusiness2faBinding(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.fragment_upsell_business_2fa, parent, attachToParent));
    }
}
