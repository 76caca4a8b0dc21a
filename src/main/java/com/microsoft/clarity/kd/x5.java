/*
 * Inflates fragment_infinitum_mail_new_account_2fa and binds its LinearLayout root and seven
 * children by id, all through a(View). The children cover the code entry, the resend timer row and
 * its text, the resend link, the resend notice and the create button. g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brisarix.telmex.ui.custom.otp.OtpCodeView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_new_account_2fa: the masked mobile ({@link #g}), the code ({@link #f}), the resend timer ({@link #e}, {@link #i}), resend ({@link #h}) and its notice ({@link #d}), and create ({@link #b_3}).
 */
public final class x5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b_3;
    public final TextView d;
    public final LinearLayout e;
    public final OtpCodeView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    /**
     * Private, so instances come only from a(View). That method must pass the views in this order,
     * because e is a LinearLayout and f an OtpCodeView while the rest are text views or a button.
     */
    private x5(LinearLayout rootView, Button b_3, TextView d, LinearLayout e, OtpCodeView f, TextView g, TextView h, TextView i) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static x5 c(LayoutInflater inflater) {
        // A null parent means nothing is attached and no parent layout params are made.
        return d(inflater, null, false);
    }

    /** Same as {@link #d(LayoutInflater, ViewGroup, boolean)}. */
    public static x5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return d(inflater, parent, attachToParent);
    }

    public static x5 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the binding. When attachToParent is true, the
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_new_account_2fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static x5 a(View root) {
        // btn_verify_create feeds b_3 and otp_code feeds f. ll_resend_timer and tv_resend_timer
        // feed e and i, and tv_resend_code feeds h. A missing id gives a null field, and a
        // mismatched view type throws ClassCastException.
        return new x5((LinearLayout) root,
                root.findViewById(R.id.btn_verify_create),
                root.findViewById(R.id.tv_code_resent),
                root.findViewById(R.id.ll_resend_timer),
                root.findViewById(R.id.otp_code),
                root.findViewById(R.id.tv_masked_phone),
                root.findViewById(R.id.tv_resend_code),
                root.findViewById(R.id.tv_resend_timer));
    }
}
