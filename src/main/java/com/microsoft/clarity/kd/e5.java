package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.brisarix.telmex.ui.custom.PrefixTextInputEditText;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_cash_payment, the cash payment screen: the toolbar
 * ({@link #b_3}), the amount field ({@link #i}), the reference card that is shared as a picture
 * ({@link #d}) with its label ({@link #m}), barcode ({@link #f}) and number ({@link #l}), the
 * share button ({@link #e}) and the list of places that take the payment ({@link #j}).
 */
public final class e5 implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar b_3;
    public final CardView d;
    public final ImageButton e;
    public final ImageView f;
    public final PrefixTextInputEditText i;
    public final RecyclerView j;
    public final TextView l;
    public final TextView m;

    private e5(LinearLayout rootView, Toolbar b_3, CardView d, ImageButton e, ImageView f,
               PrefixTextInputEditText i, RecyclerView j, TextView l, TextView m) {
        this.rootView = rootView;
        this.b_3 = b_3;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
        this.j = j;
        this.l = l;
        this.m = m;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static e5 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_cash_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return a(root);
    }

    public static e5 a(View root) {
        return new e5((LinearLayout) root,
                root.findViewById(R.id.appbar),
                root.findViewById(R.id.cv_cash_payment_code),
                root.findViewById(R.id.ib_share),
                root.findViewById(R.id.iv_barcode),
                root.findViewById(R.id.ptiet_payment_header_amount),
                root.findViewById(R.id.rv_cash_payments_places),
                root.findViewById(R.id.tv_cash_payment_code),
                root.findViewById(R.id.tv_cash_payment_code_text));
    }
}
