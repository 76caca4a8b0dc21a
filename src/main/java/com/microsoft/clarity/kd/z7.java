/*
 * Binds the registration success layout to its single button. inflate turns the layout into a view
 * and attaches it to parent only when asked. a then casts the root to LinearLayout and looks the
 * button up by id.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_register_success, the sign-up success screen: the login
 * button ({@link #btnAcceptSuccess}).
 */
public final class z7 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button btnAcceptSuccess;

    private z7(LinearLayout rootView, Button btnAcceptSuccess) {
        this.rootView = rootView;
        this.btnAcceptSuccess = btnAcceptSuccess;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * A true attachToParent needs a non-null parent.
     */
    public static z7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_register_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z7 a(View root) {
        return new z7((LinearLayout) root,
                root.findViewById(R.id.btn_accept_success));
    }
}
