/*
 * Binds the mail account deletion layout. c and d both end in a, which looks up ten views by id on
 * the root and stores them in final fields. These are three buttons (c, d, e), the help labels f
 * and g, the toggle arrow j, the help option and toggle rows l and m, the toolbar n and the
 * account label o. g() returns the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_infinitum_mail_delete_account: the account ({@link #o}), delete ({@link #d}), cancel ({@link #e}), the help block and the toolbar ({@link #n}).
 */
public final class e1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final Button d;
    public final Button e;
    public final TextView f;
    public final TextView g;
    public final ImageView j;
    public final LinearLayout l;
    public final LinearLayout m;
    public final Toolbar n;
    public final TextView o;

    private e1(LinearLayout rootView, Button c, Button d, Button e, TextView f, TextView g, ImageView j, LinearLayout l, LinearLayout m, Toolbar n, TextView o) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static e1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * Passing false to inflate and adding afterwards lets parent supply layout parameters without
     * attaching twice. Parent must be non-null when attachToParent is true.
     */
    public static e1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_infinitum_mail_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static e1 a(View root) {
        // Arguments are positional, so reordering the lookups would swap same-typed fields such as
        // the three buttons without any error.
        return new e1((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_confirm_delete),
                root.findViewById(R.id.btn_cancel),
                root.findViewById(R.id.tv_help_call),
                root.findViewById(R.id.tv_help_chat),
                root.findViewById(R.id.iv_help_toggle_arrow),
                root.findViewById(R.id.ll_help_options),
                root.findViewById(R.id.ll_help_toggle),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_account));
    }
}
