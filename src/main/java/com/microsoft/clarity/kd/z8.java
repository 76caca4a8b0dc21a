package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of item_cash_payment_retailer, one row of the cash payment places:
 * the place's name ({@link #b_3}) and the days its payments take ({@link #c}).
 */
public final class z8 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView b_3;
    public final TextView c;

    private z8(LinearLayout rootView, TextView b_3, TextView c) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static z8 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_cash_payment_retailer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static z8 a(View root) {
        return new z8((LinearLayout) root,
                root.findViewById(R.id.tv_retailer_name),
                root.findViewById(R.id.tv_retailer_processing_days));
    }
}
