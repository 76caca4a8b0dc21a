/*
 * Binds the payment-methods layout: inflate builds the view tree and bind wraps it. Unlike the
 * other bindings, here the private constructor itself does every findViewById against the root.
 * The root serves both as the FrameLayout that getRoot and g return and as the view searched.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

/**
 * View binding of activity_payment, the payment methods of a line's balance: the total, the amount
 * to pay, the line, the payment policy link, the card, Claro Pay, payment places and CoDi buttons,
 * the toolbar and the assistance button.
 */
public final class ActivityPaymentBinding implements com.microsoft.clarity.v3.a {

    private final FrameLayout rootView;
    public final Toolbar toolbar;
    public final AssistanceButton helpView;
    public final TextView tvTotalToPay;
    public final EditText etAmount;
    public final TextView tvPhone;
    public final TextView tvPaymentPolicy;
    public final Button btnCardPayment;
    public final Button btnClaroPay;
    public final Button btnPaymentPlaces;
    public final Button btnCodi;

    /**
     * bind passes the same view twice, once cast to FrameLayout and once as the search root. A
     * missing id leaves its field null rather than failing.
     */
    private ActivityPaymentBinding(FrameLayout rootView, View root) {
        this.rootView = rootView;
        // The toolbar is found under the id appbar, the card button under b_pay and the payment
        // places button under b_cash_pay.
        this.toolbar = root.findViewById(R.id.appbar);
        this.helpView = root.findViewById(R.id.btn_assistance);
        this.tvTotalToPay = root.findViewById(R.id.tv_payment_header_amount);
        // etAmount is an EditText, so it is the one field here the user types into; tvTotalToPay
        // is a TextView that displays the total.
        this.etAmount = root.findViewById(R.id.ptiet_payment_header_amount);
        this.tvPhone = root.findViewById(R.id.tv_payment_number);
        this.tvPaymentPolicy = root.findViewById(R.id.tv_payment_policy);
        this.btnCardPayment = root.findViewById(R.id.b_pay);
        this.btnClaroPay = root.findViewById(R.id.b_claro_pay);
        this.btnPaymentPlaces = root.findViewById(R.id.b_cash_pay);
        this.btnCodi = root.findViewById(R.id.b_codi_pay);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    @Override
    public View g() {
        return rootView;
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPaymentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPaymentBinding bind(View root) {
        return new ActivityPaymentBinding((FrameLayout) root, root);
    }
}
