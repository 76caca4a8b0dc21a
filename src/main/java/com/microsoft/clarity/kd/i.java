package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_biometric_security, the biometric login: the greeting
 * ({@link #h}) and the remembered user ({@link #j}), the biometric ({@link #b_3}) and password
 * ({@link #c}) login buttons, the link to log in with another line ({@link #i}) and the assistance
 * button ({@link #d}).
 */
public final class i implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Button b_3;
    public final Button c;
    public final AssistanceButton d;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    private i(FrameLayout rootView, Button b_3, Button c, AssistanceButton d, TextView h,
              TextView i, TextView j) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.h = h;
        this.i = i;
        this.j = j;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static i c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static i d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_biometric_security, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static i a(View root) {
        return new i((FrameLayout) root,
                root.findViewById(R.id.b_biometric_login),
                root.findViewById(R.id.b_password_login),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_biometric_greeting),
                root.findViewById(R.id.tv_other_line),
                root.findViewById(R.id.tv_biometric_user));
    }
}
