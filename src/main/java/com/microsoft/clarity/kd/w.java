package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of activity_payment_success, the receipt of a CoDi payment:
 * toolbar ({@link #f}), phone ({@link #j}), amount ({@link #g}), authorization ({@link #h}), date
 * ({@link #i}), accept ({@link #d}) and chat ({@link #c}) buttons.
 */
public final class w implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Button c;
    public final Button d;
    public final Toolbar f;
    public final TextView g;
    public final TextView h;
    public final TextView i;
    public final TextView j;

    private w(LinearLayout rootView) {
        this.rootView = rootView;
        this.c = rootView.findViewById(R.id.b_payment_success_chat);
        this.d = rootView.findViewById(R.id.b_payment_success_accept);
        this.f = rootView.findViewById(R.id.tb_payment_success);
        this.g = rootView.findViewById(R.id.tv_payment_success_amount);
        this.h = rootView.findViewById(R.id.tv_payment_success_authorization);
        this.i = rootView.findViewById(R.id.tv_payment_success_date);
        this.j = rootView.findViewById(R.id.tv_payment_success_phone);
    }

    @Override
    public View g() {
        return rootView;
    }

    public static w c(LayoutInflater inflater) {
        return new w((LinearLayout) inflater.inflate(R.layout.activity_payment_success, null, false));
    }
}
