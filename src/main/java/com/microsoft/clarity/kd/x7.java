/*
 * Inflates fragment_infinitum_mail_current_password and binds its root and ten children by id. The
 * lookups happen in the constructor rather than in a static a(View). The root is kept as a plain
 * View, so the layout's top element may be any view type without a cast failing.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_current_password: the account ({@link #o}), the current password ({@link #e} in {@link #m}), continue ({@link #b_3}), no current password ({@link #k}) and the help block.
 */
public final class x7 implements com.microsoft.clarity.v3.a {

    /**
     * Typed View rather than a layout class, so the constructor stores the inflated root without
     * casting.
     */
    private final View rootView;
    public final TextView o;
    public final TextInputLayout m;
    public final EditText e;
    public final Button b_3;
    public final View k;
    public final View l;
    public final View j;
    public final ImageView h;
    public final View d;
    public final View c;

    /**
     * All lookups happen here, so building a binding always searches the whole tree once. Any id
     * absent from the layout leaves its field null.
     */
    private x7(View root) {
        rootView = root;
        o = root.findViewById(R.id.tv_account);
        m = root.findViewById(R.id.til_current_password);
        // e is the EditText inside the TextInputLayout m. Error text is usually set on m and the
        // typed value read from e.
        e = root.findViewById(R.id.et_current_password);
        b_3 = root.findViewById(R.id.btn_validate_password);
        // k, l, j, d and c are plain View, so callers can attach click listeners or change
        // visibility but need a cast for text.
        k = root.findViewById(R.id.tv_forgot_current_password);
        l = root.findViewById(R.id.ll_help_toggle);
        j = root.findViewById(R.id.ll_help_options);
        h = root.findViewById(R.id.iv_help_arrow);
        d = root.findViewById(R.id.tv_help_chat);
        c = root.findViewById(R.id.tv_help_call);
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * attachToRoot is false so the binding is returned. When attachToParent is true, parent must
     * be non-null for the addView below.
     */
    public static x7 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_current_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new x7(root);
    }
}
