/*
 * Inflates activity_codi_payment_error and binds its FrameLayout root and four children by id,
 * with every path running through a(View). c(inflater) inflates with no parent and attaches
 * nothing. d(...) can add the root to a given parent.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_codi_payment_error, a refused CoDi request: the
 * toolbar ({@link #b_3}), the reason ({@link #g}), the accept button ({@link #d}) and the
 * assistance button ({@link #e}).
 */
public final class v implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final AssistanceButton e;
    public final TextView g;

    /**
     * Each argument is stored unchanged, so a(View) must pass the views in this exact order:
     * toolbar, accept button, assistance button, reason text.
     */
    private v(FrameLayout rootView, Toolbar b_3, Button d, AssistanceButton e, TextView g) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.g = g;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static v c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static v d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets the method return the binding rather than the
        // parent. The parent, when given, still supplies layout params. Passing attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_codi_payment_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static v a(View root) {
        // The toolbar is looked up under R.id.appbar, so that view must be a Toolbar or the call
        // fails with ClassCastException. Any id absent from the layout yields a null field.
        return new v((FrameLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_accept_error),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_codi_error_description));
    }
}
