/*
 * Inflates fragment_infinitum_mail_password_sent and binds its LinearLayout root, one button and
 * one text view by id via a(View). Unlike the sibling bindings, there is no single-argument
 * overload here, so every caller passes a parent and an attach flag.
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
 * View binding (shortened name) of fragment_infinitum_mail_password_sent: the holder ({@link #c}) and accept ({@link #btnSuccessAccept}).
 */
public final class w5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button btnSuccessAccept;
    public final TextView c;

    private w5(LinearLayout rootView, Button btnSuccessAccept, TextView c) {
        this.rootView = rootView;
        this.btnSuccessAccept = btnSuccessAccept;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * attachToRoot is false, so the binding is returned and the parent only lends layout params.
     * When attachToParent is true, parent must be non-null for the addView below.
     */
    public static w5 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_password_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static w5 a(View root) {
        // The holder text comes from tv_holder_name, the same id u5 binds. An id missing from the
        // layout gives a null field.
        return new w5((LinearLayout) root,
                root.findViewById(R.id.btn_success_accept),
                root.findViewById(R.id.tv_holder_name));
    }
}
