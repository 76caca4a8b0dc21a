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
 * View binding (shortened name) of item_applex_status, one phase of an installation: the status
 * dot ({@link #e}) between the lines to the phases before ({@link #l}) and after ({@link #k}), the
 * title ({@link #j}), the description ({@link #i}), the technician picture ({@link #f}), the
 * change-appointment ({@link #h}) and call-help ({@link #g}) notes and three action buttons
 * ({@link #b_3}, {@link #c}, {@link #d}).
 */
public final class aa implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button b_3;
    public final Button c;
    public final Button d;
    public final ImageView e;
    public final ImageView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final View k;
    public final View l;

    private aa(LinearLayout rootView, Button b_3, Button c, Button d, ImageView e, ImageView f,
               TextView g, TextView h, TextView i, TextView j, View k, View l) {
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
    }

    @Override
    public View g() {
        return rootView;
    }

    public static aa c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_applex_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static aa a(View root) {
        return new aa((LinearLayout) root,
                root.findViewById(R.id.btn_first),
                root.findViewById(R.id.btn_second),
                root.findViewById(R.id.btn_third),
                root.findViewById(R.id.iv_status),
                root.findViewById(R.id.iv_technical),
                root.findViewById(R.id.tv_call_help),
                root.findViewById(R.id.tv_change_appointment),
                root.findViewById(R.id.tv_description_status),
                root.findViewById(R.id.tv_title_status),
                root.findViewById(R.id.view_line_bottom),
                root.findViewById(R.id.view_line_top));
    }
}
