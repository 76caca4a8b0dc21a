package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.google.android.material.textfield.TextInputEditText;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_applex, the installation follow-up form: the folio
 * ({@link #k}) and postal code ({@link #l}) fields, the continue button ({@link #b_3}), the
 * "where is my folio" link ({@link #r}), the help row ({@link #j}) and the assistance button
 * ({@link #c}).
 */
public final class g implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Button b_3;
    public final AssistanceButton c;
    public final LinearLayout j;
    public final TextInputEditText k;
    public final TextInputEditText l;
    public final TextView r;

    private g(FrameLayout rootView, Button b_3, AssistanceButton c, LinearLayout j,
              TextInputEditText k, TextInputEditText l, TextView r) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.j = j;
        this.k = k;
        this.l = l;
        this.r = r;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static g c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static g d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_applex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static g a(View root) {
        return new g((FrameLayout) root,
                root.findViewById(R.id.b_application_order),
                root.findViewById(R.id.btn_assistance),
                root.findViewById(R.id.ly_call_help),
                root.findViewById(R.id.tiet_folio),
                root.findViewById(R.id.tiet_postal_code),
                root.findViewById(R.id.tv_where_my_folio));
    }
}
