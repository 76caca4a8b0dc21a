/*
 * Binds the new mail account success screen to typed references, so the screen's code reads fields
 * instead of calling findViewById. d inflates the layout and, on request, adds it to parent. a
 * then casts the root to NestedScrollView and looks up the thirteen child views once. Both c
 * overloads end in d, and the one-argument form passes a null parent and never attaches.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_infinitum_mail_new_account_success: the holder ({@link #n}, {@link #k}), the address ({@link #f}), the password ({@link #l}, shown by {@link #c}), the details ({@link #d}, opened by {@link #e}), webmail ({@link #m}) and back to the accounts ({@link #b_3}).
 */
public final class y5 implements com.microsoft.clarity.v3.a {

    /**
     * Private, so the root is reached only through g().
     */
    private final NestedScrollView rootView;
    public final Button b_3;
    public final ImageView c;
    public final LinearLayout d;
    public final TextView e;
    public final TextView f;
    public final TextView g;
    /**
     * g through j hold the alternative mail, cell phone, date and time texts.
     */
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;

    private y5(NestedScrollView rootView, Button b_3, ImageView c, LinearLayout d, TextView e, TextView f, TextView g, TextView h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    /**
     * Field g is the alternative-mail TextView while g() returns the root; only the call
     * parentheses tell them apart.
     */
    @Override
    public View g() {
        return rootView;
    }

    public static y5 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /** Same as {@link #d(LayoutInflater, ViewGroup, boolean)}. */
    public static y5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return d(inflater, parent, attachToParent);
    }

    public static y5 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_infinitum_mail_new_account_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Arguments follow the constructor's parameter order, and ten of them are TextViews, so
     * swapping two lookups still compiles but binds fields to the wrong views. An id missing from
     * the layout leaves its field null, and a root that is not a NestedScrollView throws
     * ClassCastException.
     */
    public static y5 a(View root) {
        return new y5((NestedScrollView) root,
                root.findViewById(R.id.btn_go_accounts),
                root.findViewById(R.id.iv_show_password),
                root.findViewById(R.id.ll_details),
                root.findViewById(R.id.tv_details_toggle),
                root.findViewById(R.id.tv_account),
                root.findViewById(R.id.tv_alternative_mail),
                root.findViewById(R.id.tv_cell_phone),
                root.findViewById(R.id.tv_date),
                root.findViewById(R.id.tv_time),
                root.findViewById(R.id.tv_details_name),
                root.findViewById(R.id.tv_password),
                root.findViewById(R.id.tv_open_webmail),
                root.findViewById(R.id.tv_holder_name));
    }
}
