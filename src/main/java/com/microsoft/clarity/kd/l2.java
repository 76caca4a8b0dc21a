/*
 * Inflates the report-data layout and binds its toolbar, send button and four texts, which hold
 * the line number, user name, failure kind and failure reason. c calls d with no parent, d
 * inflates and optionally attaches, and a binds the children by id.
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
 * View binding (shortened name) of activity_report_data: report data: user data, failure kind and the send button.
 */
public final class l2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;

    private l2(LinearLayout rootView, Toolbar b_3, Button d, TextView f, TextView g, TextView h, TextView i) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    /**
     * Returns the root view; the TextView field g holds the user name.
     */
    @Override
    public View g() {
        return rootView;
    }

    public static l2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static l2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_report_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static l2 a(View root) {
        // Positional mapping: txt_telmex_number goes to f, txt_user_name to g,
        // txt_v_kind_of_failure to h and txt_v_failure_reason to i.
        return new l2((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_send_report_data),
                root.findViewById(R.id.txt_telmex_number),
                root.findViewById(R.id.txt_user_name),
                root.findViewById(R.id.txt_v_kind_of_failure),
                root.findViewById(R.id.txt_v_failure_reason));
    }
}
