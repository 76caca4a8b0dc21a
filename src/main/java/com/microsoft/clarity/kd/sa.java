/*
 * Inflates view_otp and resolves its four digit fields, first to fourth as b to e. c inflates and
 * optionally adds the root to parent, and a casts the root to LinearLayout and does the lookups,
 * so a can also bind a root that was inflated elsewhere.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of view_otp, the four-digit code of OtpView: the digit fields
 * {@link #b}, {@link #c}, {@link #d} and {@link #e}.
 */
public final class sa implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final EditText b;
    public final EditText c;
    public final EditText d;
    public final EditText e;

    private sa(LinearLayout rootView, EditText b, EditText c, EditText d, EditText e) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static sa c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_otp, parent, false);
        // With attachToParent true, a null parent makes addView throw NullPointerException, so
        // callers that pass null must also pass false.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static sa a(View root) {
        return new sa((LinearLayout) root,
                root.findViewById(R.id.et_otp_1),
                root.findViewById(R.id.et_otp_2),
                root.findViewById(R.id.et_otp_3),
                root.findViewById(R.id.et_otp_4));
    }
}
