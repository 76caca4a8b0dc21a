package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_claro_payment_confirmation, the Claro Pay result: the
 * toolbar ({@link #b_3}), the result image ({@link #e}), title ({@link #o}) and message
 * ({@link #l}), the amount paid ({@link #f}), the phone ({@link #m}), date ({@link #j}) and
 * authorization ({@link #h}) with their labels ({@link #k}, {@link #n}, {@link #g}, {@link #i})
 * and the accept button ({@link #d}).
 */
public final class s implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final Button d;
    public final ImageView e;
    public final TextView f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final TextView l;
    public final TextView m;
    public final TextView n;
    public final TextView o;

    private s(LinearLayout rootView, Toolbar b_3, Button d, ImageView e, TextView f, TextView g, TextView h,
              TextView i, TextView j, TextView k, TextView l, TextView m, TextView n, TextView o) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static s c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static s d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_claro_payment_confirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static s a(View root) {
        return new s((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.b_claro_pay_accept),
                root.findViewById(R.id.iv_claro_pay_result),
                root.findViewById(R.id.tv_claro_pay_amount),
                root.findViewById(R.id.tv_claro_pay_auth_label),
                root.findViewById(R.id.tv_claro_pay_auth),
                root.findViewById(R.id.tv_claro_pay_date_label),
                root.findViewById(R.id.tv_claro_pay_date),
                root.findViewById(R.id.tv_claro_pay_phone_label),
                root.findViewById(R.id.tv_claro_pay_message),
                root.findViewById(R.id.tv_claro_pay_phone),
                root.findViewById(R.id.tv_claro_pay_amount_label),
                root.findViewById(R.id.tv_claro_pay_title));
    }
}
