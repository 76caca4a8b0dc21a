/*
 * Inflates activity_infinitum_mail_forgot_password and binds its assistance button and toolbar. c
 * inflates with no parent, and d lets the caller pick a parent and whether to attach. a builds the
 * binding from a root that is already inflated.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_infinitum_mail_forgot_password: the toolbar ({@link #e}) and the assistance button ({@link #c}).
 */
public final class g1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final Toolbar e;

    private g1(LinearLayout rootView, Button c, Toolbar e) {
        this.rootView = rootView;
        this.c = c;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static g1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * The parent goes to inflate only for its layout parameters, and the root is added by hand
     * when attachToParent is true. A null parent with attachToParent true therefore throws at
     * addView.
     */
    public static g1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_infinitum_mail_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static g1 a(View root) {
        return new g1((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.toolbar));
    }
}
