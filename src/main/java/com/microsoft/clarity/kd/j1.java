/*
 * Inflates the mail flow's personal-data layout and binds the root with its assistance button and
 * toolbar. c reaches a through d, and a finds both children by id.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_infinitum_mail_personal_data: the toolbar ({@link #e}) and the assistance button ({@link #c}) around the navigation host.
 */
public final class j1 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final Toolbar e;

    private j1(LinearLayout rootView, Button c, Toolbar e) {
        this.rootView = rootView;
        this.c = c;
        this.e = e;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static j1 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * Passing parent with attach off lets the root take the parent's layout params; the root is
     * added by hand only when attachToParent is true, and that case needs a non-null parent.
     */
    public static j1 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_infinitum_mail_personal_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static j1 a(View root) {
        // Arguments are matched by position: btn_assistance becomes c and toolbar becomes e.
        return new j1((LinearLayout) root,
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.toolbar));
    }
}
