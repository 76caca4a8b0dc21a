/*
 * Inflates fragment_infinitum_mail_password_not_sent and keeps its LinearLayout root plus seven
 * child views found by id, so callers use fields instead of searching the view tree. Every inflate
 * path ends in a(View), which does all the lookups in one place. g() returns the root for the
 * caller to show or attach.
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
 * View binding (shortened name) of fragment_infinitum_mail_password_not_sent: the holder ({@link #l}), accept ({@link #b_3}) and the help block.
 */
public final class u5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b_3;
    public final TextView c;
    public final TextView d;
    public final ImageView g;
    public final LinearLayout i;
    public final LinearLayout j;
    public final TextView l;

    /**
     * Private, so instances come only from a(View), which passes each view in this parameter
     * order.
     */
    private u5(LinearLayout rootView, Button b_3, TextView c, TextView d, ImageView g, LinearLayout i, LinearLayout j, TextView l) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.g = g;
        this.i = i;
        this.j = j;
        this.l = l;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static u5 c(LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build the root's layout params from,
        // and nothing is attached.
        return d(inflater, null, false);
    }

    /** Same as {@link #d(LayoutInflater, ViewGroup, boolean)}. */
    public static u5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return d(inflater, parent, attachToParent);
    }

    public static u5 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, so the parent only supplies layout params
        // and the method still returns this binding; the addView below does the attaching. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_password_not_sent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static u5 a(View root) {
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout. An id
        // missing from the layout leaves its field null, because findViewById results are not
        // checked.
        return new u5((LinearLayout) root,
                root.findViewById(R.id.btn_error_accept),
                root.findViewById(R.id.tv_help_call),
                root.findViewById(R.id.tv_help_chat),
                root.findViewById(R.id.iv_help_arrow),
                root.findViewById(R.id.ll_help_options),
                root.findViewById(R.id.ll_help_toggle),
                root.findViewById(R.id.tv_holder_name));
    }
}
