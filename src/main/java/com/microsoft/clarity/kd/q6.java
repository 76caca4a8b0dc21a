/*
 * Binds a two-step account creation screen with a LinearLayout root: step labels and a connecting
 * line, a frame for step two, two nested panel bindings, and a help block with call and chat
 * texts, a toggle row, an options list and an arrow icon. Both c overloads funnel into d, which
 * inflates detached, attaches on request and hands the root to a. a looks up each child and wraps
 * the two panel views in their own bindings before calling the private constructor.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_new_account: the step marks ({@link #p}, {@link #h}, {@link #l}, {@link #s}), the holder ({@link #m}) and account ({@link #n}) panels and the help block.
 */
public final class q6 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView b;
    public final TextView c;
    public final ImageView f;
    public final View h;
    public final LinearLayout j;
    public final FrameLayout l;
    /**
     * Nested binding built in a from the panel_new_account_personal view, so that panel's children
     * are reached through m rather than from this root.
     */
    public final NewMailHolderPanelBinding m;
    public final NewMailAccountPanelBinding n;
    public final LinearLayout o;
    public final TextView p;
    public final TextView s;

    private q6(LinearLayout rootView, TextView b, TextView c, ImageView f, View h, LinearLayout j, FrameLayout l, NewMailHolderPanelBinding m, NewMailAccountPanelBinding n, LinearLayout o, TextView p, TextView s) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.f = f;
        this.h = h;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.s = s;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static q6 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /** Same as {@link #d(LayoutInflater, ViewGroup, boolean)}. */
    public static q6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return d(inflater, parent, attachToParent);
    }

    public static q6 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_new_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static q6 a(View root) {
        // Argument order must match the constructor: the help views come first, then the step
        // views, with j taking ll_help_options and o taking ll_help_toggle.
        return new q6((LinearLayout) root,
                root.findViewById(R.id.tv_help_call),
                root.findViewById(R.id.tv_help_chat),
                root.findViewById(R.id.iv_help_arrow),
                root.findViewById(R.id.v_step_line),
                root.findViewById(R.id.ll_help_options),
                root.findViewById(R.id.fl_step_two),
                NewMailHolderPanelBinding.a(root.findViewById(R.id.panel_new_account_personal)),
                NewMailAccountPanelBinding.a(root.findViewById(R.id.panel_new_account_user)),
                root.findViewById(R.id.ll_help_toggle),
                root.findViewById(R.id.tv_step_one),
                root.findViewById(R.id.tv_step_two));
    }
}
