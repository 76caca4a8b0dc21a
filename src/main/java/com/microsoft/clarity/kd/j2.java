package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_rate_technician_confirmation, shown after a rating:
 * the button back to Mi Telmex ({@link #c}), the detail line ({@link #h}) and the message
 * ({@link #i}).
 */
public final class j2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final TextView h;
    public final TextView i;

    private j2(LinearLayout rootView, Button c, TextView h, TextView i) {
        this.rootView = rootView;
        this.c = c;
        this.h = h;
        this.i = i;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static j2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static j2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_rate_technician_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static j2 a(View root) {
        return new j2((LinearLayout) root,
                root.findViewById(R.id.btn_go_telmex),
                root.findViewById(R.id.txt2),
                root.findViewById(R.id.txt1));
    }
}
