package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_amex_payment, the card form: the toolbar
 * ({@link #v}); the holder ({@link #l} in {@link #u}), card number ({@link #i} in {@link #r}),
 * expiration ({@link #k} in {@link #t}) and CVV ({@link #j} in {@link #s}); the address: street
 * ({@link #g} in {@link #p}), number ({@link #f} in {@link #o}), zip ({@link #h} in {@link #q}),
 * neighbourhood ({@link #e} in {@link #n}), city ({@link #d} in {@link #m}) and state
 * ({@link #b_3}); the pay button ({@link #c}) with the shade over it while the form is incomplete
 * ({@link #x}).
 */
public final class f implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Spinner b_3;
    public final Button c;
    public final TextInputEditText d;
    public final TextInputEditText e;
    public final TextInputEditText f;
    public final TextInputEditText g;
    public final TextInputEditText h;
    public final TextInputEditText i;
    public final TextInputEditText j;
    public final TextInputEditText k;
    public final TextInputEditText l;
    public final TextInputLayout m;
    public final TextInputLayout n;
    public final TextInputLayout o;
    public final TextInputLayout p;
    public final TextInputLayout q;
    public final TextInputLayout r;
    public final TextInputLayout s;
    public final TextInputLayout t;
    public final TextInputLayout u;
    public final Toolbar v;
    public final View x;

    private f(FrameLayout rootView, View root) {
        this.rootView = rootView;
        this.b_3 = root.findViewById(R.id.acs_amex_address_state);
        this.c = root.findViewById(R.id.b_amex_pay);
        this.d = root.findViewById(R.id.tiet_amex_address_city);
        this.e = root.findViewById(R.id.tiet_amex_address_neighbour);
        this.f = root.findViewById(R.id.tiet_amex_address_number);
        this.g = root.findViewById(R.id.tiet_amex_address_street);
        this.h = root.findViewById(R.id.tiet_amex_address_zip);
        this.i = root.findViewById(R.id.tiet_amex_card);
        this.j = root.findViewById(R.id.tiet_amex_cvv);
        this.k = root.findViewById(R.id.tiet_amex_expiration_date);
        this.l = root.findViewById(R.id.tiet_amex_name);
        this.m = root.findViewById(R.id.til_amex_address_city);
        this.n = root.findViewById(R.id.til_amex_address_neighbour);
        this.o = root.findViewById(R.id.til_amex_address_number);
        this.p = root.findViewById(R.id.til_amex_address_street);
        this.q = root.findViewById(R.id.til_amex_address_zip);
        this.r = root.findViewById(R.id.til_amex_card);
        this.s = root.findViewById(R.id.til_amex_cvv);
        this.t = root.findViewById(R.id.til_amex_expiration_date);
        this.u = root.findViewById(R.id.til_amex_name);
        this.v = root.findViewById(R.id.toolbar);
        this.x = root.findViewById(R.id.v_amex_shader);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static f c(LayoutInflater inflater) {
        return d(inflater, null, false);
    }

    public static f d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_amex_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static f a(View root) {
        return new f((FrameLayout) root, root);
    }
}
