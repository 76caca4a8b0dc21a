/*
 * Inflates the mail password-error layout and binds the holder name, the accept button and the
 * help block's toggle, options, arrow, chat and call views. Unlike the other bindings here, it has
 * no separate bind-from-view step: the constructor looks up every child, and c is the only way to
 * build one.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_password_error: the holder ({@link #l}), accept ({@link #b_3}) and the help block.
 */
public final class l5 implements com.microsoft.clarity.v3.a {

    /**
     * Typed as plain View, so the root is never cast and any root type in the layout is accepted.
     */
    private final View rootView;
    public final TextView l;
    public final Button b_3;
    public final View j;
    public final View i;
    public final ImageView g;
    public final View d;
    public final View c;

    private l5(View root) {
        rootView = root;
        l = root.findViewById(R.id.tv_holder_name);
        b_3 = root.findViewById(R.id.btn_error_accept);
        j = root.findViewById(R.id.ll_help_toggle);
        i = root.findViewById(R.id.ll_help_options);
        g = root.findViewById(R.id.iv_help_arrow);
        d = root.findViewById(R.id.tv_help_chat);
        c = root.findViewById(R.id.tv_help_call);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static l5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_password_error, parent, false);
        // A true flag needs a non-null parent, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return new l5(root);
    }
}
