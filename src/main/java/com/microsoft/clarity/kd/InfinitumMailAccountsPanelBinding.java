/*
 * Looks up a fixed panel's child views by id once, in the static factory a, and holds them in
 * final public fields for callers to read, while g returns the root panel itself. The constructor
 * is private, so a is the only way to build an instance, and every field is set exactly once and
 * never reassigned.
 */
package com.microsoft.clarity.kd;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.telmex.mitelmex.R;

/**
 * View binding of the accounts panel of activity_infinitum_mail_management: the account picker ({@link #q}), its actions, the suspended ({@link #m}) and in-process ({@link #j}) accounts and the help block.
 */
public final class InfinitumMailAccountsPanelBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b;
    public final TextView c;
    public final TextView d;
    public final ImageView g;
    public final LinearLayout h;
    public final Button i;
    public final LinearLayout j;
    public final Button k;
    public final LinearLayout m;
    public final Button n;
    public final LinearLayout p;
    public final Spinner q;

    /**
     * Parameters are positional and several share a type (four Buttons, four LinearLayouts), so
     * the argument order in a must match this list; a swapped pair still compiles but binds the
     * wrong view to a field.
     */
    private InfinitumMailAccountsPanelBinding(LinearLayout rootView, Button b, TextView c, TextView d, ImageView g, LinearLayout h, Button i, LinearLayout j, Button k, LinearLayout m, Button n, LinearLayout p, Spinner q) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.d = d;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.m = m;
        this.n = n;
        this.p = p;
        this.q = q;
    }

    @Override
    public View g() {
        return rootView;
    }

    /**
     * Throws ClassCastException if root is not a LinearLayout; an id absent under root makes
     * findViewById return null, which is stored as is without any check.
     */
    public static InfinitumMailAccountsPanelBinding a(View root) {
        return new InfinitumMailAccountsPanelBinding((LinearLayout) root,
                root.findViewById(R.id.btn_delete_account),
                root.findViewById(R.id.tv_help_call),
                root.findViewById(R.id.tv_help_chat),
                root.findViewById(R.id.iv_help_toggle_arrow),
                root.findViewById(R.id.ll_help_options),
                root.findViewById(R.id.btn_change_password),
                root.findViewById(R.id.ll_completed_accounts),
                root.findViewById(R.id.btn_forgot_password),
                root.findViewById(R.id.ll_suspended_accounts),
                root.findViewById(R.id.btn_personal_data),
                root.findViewById(R.id.ll_help_toggle),
                root.findViewById(R.id.sp_mail_accounts));
    }
}
