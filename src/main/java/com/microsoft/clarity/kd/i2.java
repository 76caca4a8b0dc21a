/*
 * Inflates the technician-rating layout and holds its root and five child views, so a screen can
 * read the stars and comments and handle the send button. c calls d with no parent, d inflates and
 * optionally attaches, and a finds each child by id and hands them to the private constructor in
 * order.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.CustomRatingBar;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_rate_technician, the technician-rating screen: the
 * toolbar ({@link #b_3}), the message ({@link #h}), the stars ({@link #f}), the comments
 * ({@link #g}) and the send button ({@link #d}).
 */
public final class i2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final CustomRatingBar f;
    public final EditText g;
    public final TextView h;

    private i2(LinearLayout rootView, Toolbar b_3, Button d, CustomRatingBar f, EditText g, TextView h) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
    }

    /**
     * Returns the root view, not the EditText field that is also named g; Java keeps fields and
     * methods in separate namespaces, so the parentheses decide which one a caller gets.
     */
    @Override
    public View g() {
        return rootView;
    }

    public static i2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static i2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false, so the parent only supplies layout params and the view is
        // added by hand below; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_rate_technician, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static i2 a(View root) {
        return new i2((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_go_schedule_appointment),
                root.findViewById(R.id.rating_bar),
                root.findViewById(R.id.report_commentary),
                root.findViewById(R.id.title_evaluate_service));
    }
}
