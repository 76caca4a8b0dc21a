/*
 * Binds a success screen with a LinearLayout root: a toolbar, two buttons held as plain Views, and
 * three text views for folio, mail and user number. c delegates to d with no parent; d inflates
 * detached and attaches only on request; a resolves the ids in constructor order, and g exposes
 * the root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_formula_one_hire_success: Formula One hired: the folio, where the access was sent, the go-to-F1 and assistance buttons.
 */
public final class p0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    /**
     * Typed as View, so callers get only View members here, such as click listeners and
     * visibility, unless they cast to Button.
     */
    public final View d;
    public final View e;
    public final TextView j;
    public final TextView l;
    public final TextView m;

    private p0(LinearLayout rootView, Toolbar b_3, View d, View e, TextView j, TextView l, TextView m) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.j = j;
        this.l = l;
        this.m = m;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static p0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static p0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_formula_one_hire_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static p0 a(View root) {
        // The root cast throws ClassCastException if the layout's top element is not a
        // LinearLayout.
        return new p0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.btn_continue),
                root.findViewById(R.id.tv_folio),
                root.findViewById(R.id.tv_mail),
                root.findViewById(R.id.tv_number_user));
    }
}
