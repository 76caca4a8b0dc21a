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
 * View binding (shortened name) of activity_details_appointment, the appointment-details screen:
 * the toolbar ({@link #b_3}), the order folio ({@link #m}), type ({@link #n}), date ({@link #h}),
 * client name ({@link #g}), the contact block ({@link #f}) with its name ({@link #j}), the contact
 * phone ({@link #l}), and the reschedule ({@link #e}) and call-support ({@link #d}) buttons.
 */
public final class z implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final Button e;
    public final LinearLayout f;
    public final TextView g;
    public final TextView h;
    public final TextView j;
    public final TextView l;
    public final TextView m;
    public final TextView n;

    private z(LinearLayout rootView, Toolbar b_3, Button d, Button e, LinearLayout f, TextView g,
              TextView h, TextView j, TextView l, TextView m, TextView n) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.j = j;
        this.l = l;
        this.m = m;
        this.n = n;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static z c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static z d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_details_appointment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z a(View root) {
        return new z((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_call_info_technical),
                root.findViewById(R.id.btn_confirm_data),
                root.findViewById(R.id.lnl_contact_data),
                root.findViewById(R.id.tv_client_name),
                root.findViewById(R.id.tv_confirm_date),
                root.findViewById(R.id.tv_contact_name),
                root.findViewById(R.id.tv_contact_number),
                root.findViewById(R.id.tv_order_folio),
                root.findViewById(R.id.tv_order_type));
    }
}
