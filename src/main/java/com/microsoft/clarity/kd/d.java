/*
 * Binds the views of the address change layout. Inflation through c or d ends in a, which looks up
 * each view by id on the root once and keeps the references in final fields. g returns that root
 * for the host to show. Callers then read the toolbar, the button, the two text fields and the two
 * labels straight from the fields.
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
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_address_change: address change: user data and the schedule-appointment button.
 */
public final class d implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final EditText e;
    public final EditText f;
    public final TextView h;
    public final TextView i;

    private d(LinearLayout rootView, Toolbar b_3, Button d, EditText e, EditText f, TextView h, TextView i) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
        this.i = i;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static d c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so the root's layout parameters are resolved for
     * that parent, and attaches by hand only when asked. When attachToParent is true, parent must
     * not be null or addView throws.
     */
    public static d d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_address_change, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static d a(View root) {
        return new d((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.btn_go_schedule_appointment),
                root.findViewById(R.id.edtxt_email_user),
                root.findViewById(R.id.edtxt_phone_user),
                root.findViewById(R.id.txt_telmex_number),
                root.findViewById(R.id.txt_user_name));
    }
}
