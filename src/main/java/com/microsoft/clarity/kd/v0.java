/*
 * Inflates activity_hbo_go_success and binds its LinearLayout root, toolbar, two text views and
 * one button by id through a(View). The c and d entry points differ only in whether a parent is
 * used and attached.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_hbo_go_success: HBO GO hired: the e-mail and phone it was activated with and the button to HBO GO.
 */
public final class v0 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final TextView f;
    public final TextView h;
    public final Button d;

    private v0(LinearLayout rootView, Toolbar b_3, TextView f, TextView h, Button d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.f = f;
        this.h = h;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static v0 c(LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached and its layout params are not
        // generated by a parent.
        return d(inflater, null, false);
    }

    public static v0 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so this returns the binding. When attachToParent is true, the
        // manual addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_hbo_go_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static v0 a(View root) {
        // The arguments map in constructor order to appbar as the toolbar, the e-mail text, the
        // phone text and the go button. A wrong root type throws ClassCastException, and a missing
        // id leaves that field null.
        return new v0((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.tv_hbo_go_email),
                root.findViewById(R.id.tv_hbo_go_phone),
                root.findViewById(R.id.b_go_hbo));
    }
}
