package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.TaeBundleView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_tae_bundles_set_number, the number entry of a TAE
 * bundle purchase: toolbar ({@link #b_3}), contact pickers ({@link #d}, {@link #e}), recurrence
 * info button ({@link #f}), "Continuar" ({@link #g}), assistance ({@link #h}), recurrence check
 * ({@link #i}), bundle card ({@link #j}), number and its confirmation ({@link #k}, {@link #l}) in
 * their layouts ({@link #m}, {@link #n}) with their error texts ({@link #o}, {@link #p}).
 */
public final class s2 implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar b_3;
    public final ImageButton d;
    public final ImageButton e;
    public final ImageButton f;
    public final Button g;
    public final AssistanceButton h;
    public final CheckBox i;
    public final TaeBundleView j;
    public final TextInputEditText k;
    public final TextInputEditText l;
    public final TextInputLayout m;
    public final TextInputLayout n;
    public final TextView o;
    public final TextView p;

    private s2(View root) {
        this.rootView = (FrameLayout) root;
        this.b_3 = root.findViewById(R.id.appbar);
        this.d = root.findViewById(R.id.b_get_contact_1);
        this.e = root.findViewById(R.id.b_get_contact_2);
        this.f = root.findViewById(R.id.b_recurrence_info);
        this.g = root.findViewById(R.id.b_tae_bundles_continue);
        this.h = root.findViewById(R.id.btn_assistance);
        this.i = root.findViewById(R.id.cb_recurrent_recharge);
        this.j = root.findViewById(R.id.tbv_bundle_detail);
        this.k = root.findViewById(R.id.tiet_phone);
        this.l = root.findViewById(R.id.tiet_phone_confirm);
        this.m = root.findViewById(R.id.til_phone);
        this.n = root.findViewById(R.id.til_phone_confirm);
        this.o = root.findViewById(R.id.tv_error_phone);
        this.p = root.findViewById(R.id.tv_error_phone_confirm);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static s2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static s2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_tae_bundles_set_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new s2(root);
    }

    public static s2 a(View root) {
        return new s2(root);
    }
}
