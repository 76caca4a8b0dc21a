/*
 * Binds the Max cancellation-reason layout to typed fields. c inflates it without a parent, and d
 * inflates it and can attach it. Both pass the root to a, which looks up each field's widget by id
 * and hands them to the private constructor by position. g returns the LinearLayout root.
 */
package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_cancel_send_coments_hbo: the reason for cancelling Max: five reasons, each an unselected and a selected mark, the send button and assistance.
 */
public final class m implements com.microsoft.clarity.v3.a {

    /**
     * Exposed only through g. Because a casts the inflated root to LinearLayout, a layout whose
     * root is another type throws ClassCastException.
     */
    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final ImageView o;
    public final ImageView p;
    public final ImageView i;
    public final ImageView j;
    public final ImageView m;
    public final ImageView n;
    public final ImageView q;
    public final ImageView r;
    public final ImageView k;
    public final ImageView l;
    public final Button e;
    public final AssistanceButton d;

    private m(LinearLayout rootView, Toolbar b_3, ImageView o, ImageView p, ImageView i, ImageView j, ImageView m, ImageView n, ImageView q, ImageView r, ImageView k, ImageView l, Button e, AssistanceButton d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.o = o;
        this.p = p;
        this.i = i;
        this.j = j;
        this.m = m;
        this.n = n;
        this.q = q;
        this.r = r;
        this.k = k;
        this.l = l;
        this.e = e;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static m c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static m d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed to the inflater but attachToParent is false here, so the parent
        // only supplies layout params built from the root's layout_ attributes. When the parent is
        // null, those attributes are dropped.
        View root = inflater.inflate(R.layout.activity_cancel_send_coments_hbo, parent, false);
        // Passing attachToParent as true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static m a(View root) {
        // Ids match fields by argument position: appbar to b_3, the iv_*_of/off and iv_*_on pairs
        // to o,p, i,j, m,n, q,r and k,l, btn_continue to e, and btn_assistance to d. Ten arguments
        // are ImageView, so swapping two still compiles but binds the wrong marks.
        return new m((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.iv_no_hire_service_of),
                root.findViewById(R.id.iv_no_hire_service_on),
                root.findViewById(R.id.iv_contract_error_off),
                root.findViewById(R.id.iv_contract_error_on),
                root.findViewById(R.id.iv_no_convince_of),
                root.findViewById(R.id.iv_no_convince_on),
                root.findViewById(R.id.iv_no_use_it_off),
                root.findViewById(R.id.iv_no_use_it_on),
                root.findViewById(R.id.iv_high_price_off),
                root.findViewById(R.id.iv_high_price_on),
                root.findViewById(R.id.btn_continue),
                root.findViewById(R.id.btn_assistance));
    }
}
