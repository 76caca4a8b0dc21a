/*
 * Binds the mail password error layout. c inflates it, attaches it to parent when asked, and
 * passes the root to the private constructor, which looks up each widget by id. g returns the
 * root, which is kept as a plain View so any root type is accepted.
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
 * View binding (shortened name) of fragment_infinitum_mail_password_error: the holder ({@link #m}), the refusal ({@link #e}), accept ({@link #b_3}) and the help block.
 */
public final class m5 implements com.microsoft.clarity.v3.a {

    private final View rootView;
    public final TextView m;
    public final TextView e;
    public final Button b_3;
    public final View k;
    public final View j;
    public final ImageView h;
    public final View d;
    public final View c;

    /**
     * The ids are resolved once, here. Because k, j, d and c are typed View, callers reach only
     * View members such as visibility and click listeners unless they cast.
     */
    private m5(View root) {
        rootView = root;
        m = root.findViewById(R.id.tv_holder_name);
        e = root.findViewById(R.id.tv_error_text);
        b_3 = root.findViewById(R.id.btn_error_accept);
        k = root.findViewById(R.id.ll_help_toggle);
        j = root.findViewById(R.id.ll_help_options);
        h = root.findViewById(R.id.iv_help_arrow);
        d = root.findViewById(R.id.tv_help_chat);
        c = root.findViewById(R.id.tv_help_call);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static m5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_password_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new m5(root);
    }
}
