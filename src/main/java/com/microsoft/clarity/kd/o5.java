/*
 * Binds the sign-up error layout. c inflates it and attaches it to parent when asked, a casts the
 * root to LinearLayout and looks up the action button, icon and description by id, and g returns
 * the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_error_sign_up, the sign-up error screen: the button
 * ({@link #b_3}), the icon ({@link #c}), the message ({@link #d}).
 */
public final class o5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b_3;
    public final ImageView c;
    public final TextView d;

    private o5(LinearLayout rootView, Button b_3, ImageView c, TextView d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static o5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false builds layout params for the root.
        // The add follows only when asked, and parent must then not be null.
        View root = inflater.inflate(R.layout.fragment_error_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static o5 a(View root) {
        return new o5((LinearLayout) root,
                root.findViewById(R.id.btn_error_action),
                root.findViewById(R.id.iv_error_icon),
                root.findViewById(R.id.tv_error_description));
    }
}
