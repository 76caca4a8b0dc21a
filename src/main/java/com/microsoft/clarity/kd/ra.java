/*
 * Inflates view_otp_sign_in and looks up its four code fields and its error text once, so callers
 * reach them as fields instead of repeated lookups. c inflates and then hands the root to a, which
 * casts it to LinearLayout and resolves every view, and g returns that root for the caller to
 * show.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_otp_sign_in, the four-digit code of OtpSignIn: the digit
 * fields ({@link #b_3}, {@link #c}, {@link #d}, {@link #e}) and the error message ({@link #f}).
 */
public final class ra implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final EditText b_3;
    public final EditText c;
    public final EditText d;
    public final EditText e;
    public final TextView f;

    private ra(LinearLayout rootView, EditText b_3, EditText c, EditText d, EditText e, TextView f) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ra c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent, while the adding is left to the step below.
        View root = inflater.inflate(R.layout.view_otp_sign_in, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static ra a(View root) {
        return new ra((LinearLayout) root,
                root.findViewById(R.id.et_otp_sign_in_1),
                root.findViewById(R.id.et_otp_sign_in_2),
                root.findViewById(R.id.et_otp_sign_in_3),
                root.findViewById(R.id.et_otp_sign_in_4),
                root.findViewById(R.id.tv_otp_sign_in_error));
    }
}
