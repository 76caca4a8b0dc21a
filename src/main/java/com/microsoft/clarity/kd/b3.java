/*
 * Inflates or wraps the code check step of the upsell flow and keeps typed references to its four
 * digit boxes, its countdown, error and resend texts, and its buttons. c(inflater) and d both end
 * in a(View), which looks each view up once; g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.brisarix.telmex.ui.custom.AssistanceButton;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_upsell_validation_2fa, the 2FA screen of the upsell flow:
 * the masked e-mail (o), the four digits (l, n, m, k), the inline error (v), the code-sent notice
 * (j), the countdown (i, with z), the resend label and link (f, y), the confirm button (e), the
 * toolbar (b_3) and the assistance button (d).
 */
public final class b3 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView o;
    /**
     * Box order is l, n, m, k, first to fourth, as bound in a(View); reading them alphabetically
     * as k, l, m, n would put the fourth digit first.
     */
    public final EditText l;
    public final EditText n;
    public final EditText m;
    public final EditText k;
    public final TextView v;
    public final TextView j;
    /**
     * i is the LinearLayout bound from the timer container id and z the timer text; f is the
     * not-received label and y the resend text.
     */
    public final LinearLayout i;
    public final TextView z;
    public final TextView f;
    public final TextView y;
    public final Button e;
    public final AssistanceButton d;

    /**
     * Four EditText parameters sit side by side, so swapping two digit ids in a(View) still
     * compiles and changes which box is which.
     */
    private b3(LinearLayout rootView, Toolbar b_3, TextView o, EditText l, EditText n, EditText m, EditText k, TextView v, TextView j, LinearLayout i, TextView z, TextView f, TextView y, Button e, AssistanceButton d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.o = o;
        this.l = l;
        this.n = n;
        this.m = m;
        this.k = k;
        this.v = v;
        this.j = j;
        this.i = i;
        this.z = z;
        this.f = f;
        this.y = y;
        this.e = e;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static b3 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static b3 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached so a non-null parent can supply layout params;
        // attachToParent true needs a parent, which is added just below.
        View root = inflater.inflate(R.layout.activity_upsell_validation_2fa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static b3 a(View root) {
        return new b3((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_2fa_email),
                root.findViewById(R.id.et_2fa_first),
                root.findViewById(R.id.et_2fa_second),
                root.findViewById(R.id.et_2fa_third),
                root.findViewById(R.id.et_2fa_fourth),
                root.findViewById(R.id.tv_2fa_error),
                root.findViewById(R.id.tv_2fa_code_sent),
                root.findViewById(R.id.ly_2fa_timer),
                root.findViewById(R.id.tv_2fa_timer),
                root.findViewById(R.id.tv_2fa_not_received),
                root.findViewById(R.id.tv_2fa_resend),
                root.findViewById(R.id.btn_2fa_confirm),
                root.findViewById(R.id.btn_assistance));
    }
}
