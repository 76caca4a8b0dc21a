/*
 * Binds the outside-payment error layout in one step. c inflates it, attaches it to parent when
 * asked, casts the root to LinearLayout, and looks up the button and message by id. g returns the
 * root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_error_payment_outside, the error of paying without
 * logging in: the message {@link #c} and the button {@link #b_3}.
 */
public final class n5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b_3;
    public final TextView c;

    private n5(LinearLayout rootView, Button b_3, TextView c) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static n5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_error_payment_outside, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // There is no separate a(View), so this lookup is the only path and every binding comes
        // with a fresh inflation. By argument order, the button id goes to b_3 and the message to
        // c.
        return new n5((LinearLayout) root, root.findViewById(R.id.b_payment_outside_error),
                root.findViewById(R.id.tv_payment_outside_error));
    }
}
