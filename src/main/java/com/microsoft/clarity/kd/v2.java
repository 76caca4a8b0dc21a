package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_tae_validation_2fa, a recharge's 2FA step: toolbar
 * ({@link #b_3}), assistance ({@link #d}), confirm ({@link #e}), the resend row ({@link #f}), the
 * countdown ({@link #i}, text {@link #z}), the "code resent" notice ({@link #j}), the four digits
 * in the order read ({@link #l}, {@link #n}, {@link #m}, {@link #k}), the masked address
 * ({@link #o}), the wrong-code message ({@link #v}) and the resend link ({@link #y}).
 */
public final class v2 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final AssistanceButton d;
    public final Button e;
    public final LinearLayout f;
    public final LinearLayout i;
    public final TextView j;
    public final EditText k;
    public final EditText l;
    public final EditText m;
    public final EditText n;
    public final TextView o;
    public final TextView v;
    public final TextView y;
    public final TextView z;

    private v2(View root) {
        rootView = (FrameLayout) root;
        b_3 = root.findViewById(R.id.appbar);
        d = root.findViewById(R.id.btn_assistance);
        e = root.findViewById(R.id.b_confirm_code);
        f = root.findViewById(R.id.ll_resend);
        i = root.findViewById(R.id.ll_timer);
        j = root.findViewById(R.id.tv_code_resent);
        l = root.findViewById(R.id.et_digit_1);
        n = root.findViewById(R.id.et_digit_2);
        m = root.findViewById(R.id.et_digit_3);
        k = root.findViewById(R.id.et_digit_4);
        o = root.findViewById(R.id.tv_email);
        v = root.findViewById(R.id.tv_code_error);
        y = root.findViewById(R.id.tv_resend);
        z = root.findViewById(R.id.tv_timer);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static v2 c(LayoutInflater inflater) {
        return new v2(inflater.inflate(R.layout.activity_tae_validation_2fa, null, false));
    }
}
