package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_new_payment_outside_credit_card, the card page of paying
 * without logging in: the amount {@link #b_3}, the line {@link #c} and the gateway page {@link #d}.
 */
public final class u6 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView b_3;
    public final TextView c;
    public final WebView d;

    private u6(LinearLayout rootView, TextView b_3, TextView c, WebView d) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.c = c;
        this.d = d;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static u6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_new_payment_outside_credit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new u6((LinearLayout) root, root.findViewById(R.id.tv_payment_outside_amount),
                root.findViewById(R.id.tv_payment_outside_phone), root.findViewById(R.id.wv_payment_outside));
    }
}
