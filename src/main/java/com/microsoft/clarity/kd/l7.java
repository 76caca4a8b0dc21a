package com.microsoft.clarity.kd;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

/**
 * View binding (shortened name) of fragment_payment_outside_options, the amount to pay without
 * logging in: the current balance row ({@link #llBalanceToPay}, amount {@link #h}), the overdue
 * balance row ({@link #llExpiredBalance}, amount {@link #j}), another amount ({@link #editTextAmount}
 * in {@link #g}, paid with {@link #llOtherAmount}), the due date ({@link #i}) and the credit of a
 * line that owes nothing ({@link #f}, amount {@link #k}).
 */
public final class l7 implements com.microsoft.clarity.v3.a {

    private final ScrollView rootView;
    public final TextInputEditText editTextAmount;
    public final View f;
    public final TextInputLayout g;
    public final TextView h;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    public final LinearLayout llBalanceToPay;
    public final LinearLayout llExpiredBalance;
    public final LinearLayout llOtherAmount;

    private l7(ScrollView rootView, TextInputEditText editTextAmount, View f, TextInputLayout g,
               TextView h, TextView i, TextView j, TextView k, LinearLayout llBalanceToPay,
               LinearLayout llExpiredBalance, LinearLayout llOtherAmount) {
        this.rootView = rootView;
        this.editTextAmount = editTextAmount;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.llBalanceToPay = llBalanceToPay;
        this.llExpiredBalance = llExpiredBalance;
        this.llOtherAmount = llOtherAmount;
    }

    @Override
    public View g() {
        return rootView;
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static l7 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_outside_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static l7 bind(View root) {
        return new l7((ScrollView) root,
                root.findViewById(R.id.edit_text_amount),
                root.findViewById(R.id.payment_outside_credit),
                root.findViewById(R.id.til_payment_outside_amount),
                root.findViewById(R.id.payment_outside_current_balance),
                root.findViewById(R.id.payment_outside_expiration),
                root.findViewById(R.id.payment_outside_expired_balance),
                root.findViewById(R.id.payment_outside_credit_amount),
                root.findViewById(R.id.ll_balance_to_pay),
                root.findViewById(R.id.ll_expired_balance),
                root.findViewById(R.id.ll_other_amount));
    }
}
