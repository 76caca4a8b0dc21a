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
 * View binding (shortened name) of activity_payment_agreement_preview, what an agreement or a
 * discount asks to pay: the chat button ({@link #c}), the pay button ({@link #d}), the agreement's
 * note ({@link #f}), the toolbar ({@link #g}), the title ({@link #i}) and the amount ({@link #j}).
 */
public final class c2 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final TextView c;
    public final Button d;
    public final TextView f;
    public final Toolbar g;
    public final TextView i;
    public final TextView j;

    private c2(LinearLayout rootView, TextView c, Button d, TextView f, Toolbar g, TextView i, TextView j) {
        this.rootView = rootView;
        this.c = c;
        this.d = d;
        this.f = f;
        this.g = g;
        this.i = i;
        this.j = j;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static c2 c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static c2 d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment_agreement_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static c2 a(View root) {
        return new c2((LinearLayout) root,
                root.findViewById(R.id.tv_agreement_preview_chat),
                root.findViewById(R.id.b_agreement_preview_pay),
                root.findViewById(R.id.tv_agreement_preview_note),
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_agreement_preview_title),
                root.findViewById(R.id.tv_agreement_preview_amount));
    }
}
