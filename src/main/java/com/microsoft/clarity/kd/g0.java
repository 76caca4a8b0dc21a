/*
 * Inflates activity_error_add_ons and captures its toolbar, two message texts and three button
 * views. c gives a detached screen and d can attach it to a parent. Both end in a, which casts the
 * root and resolves each id.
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
 * View binding (shortened name) of activity_error_add_ons: the error of a Claro video add-on hire (title, detail, call, close and assistance buttons).
 */
public final class g0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final View d;
    public final View e;
    public final TextView g;
    public final View i;
    public final TextView j;

    private g0(LinearLayout rootView, Toolbar b_3, View d, View e, TextView g, View i, TextView j) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.g = g;
        this.i = i;
        this.j = j;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static g0 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static g0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_error_add_ons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    /**
     * Argument order decides each field: appbar goes to b_3, b_accept to d, btn_assistance to e,
     * tv_error_description to g, btn_call to i and tv_title_error to j. An id missing from the
     * layout leaves its field null, and a view of another type fails the cast here.
     */
    public static g0 a(View root) {
        return new g0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_accept),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.tv_error_description),
                root.findViewById(R.id.btn_call),
                root.findViewById(R.id.tv_title_error));
    }
}
