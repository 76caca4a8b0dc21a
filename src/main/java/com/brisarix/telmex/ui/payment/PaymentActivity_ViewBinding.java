/*
 * Binds the payment activity's toolbar, its two amount views, the number and policy texts, four
 * payment-option cards and the assistance button, and clears all ten fields on unbind. Every
 * lookup is required, so the layout must contain all ten ids with matching classes, or
 * construction throws IllegalStateException.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.PrefixTextInputEditText;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // Two amount views are bound at different ids: this TextView and the PrefixTextInputEditText
    // below.
    target.tvHeaderAmount = Utils.findRequiredViewAsType(source, R.id.tv_payment_header_amount, "field 'tvHeaderAmount'", TextView.class);
    target.ptietAmount = Utils.findRequiredViewAsType(source, R.id.ptiet_payment_header_amount, "field 'ptietAmount'", PrefixTextInputEditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_payment_number, "field 'tvNumber'", TextView.class);
    target.tvPaymentPolicy = Utils.findRequiredViewAsType(source, R.id.tv_payment_policy, "field 'tvPaymentPolicy'", TextView.class);
    // The pay options are cast to CardView rather than Button, so these ids must hold a CardView
    // or a subclass of it.
    target.bPay = Utils.findRequiredViewAsType(source, R.id.b_pay, "field 'bPay'", CardView.class);
    target.bClaroPay = Utils.findRequiredViewAsType(source, R.id.b_claro_pay, "field 'bClaroPay'", CardView.class);
    target.bCashPay = Utils.findRequiredViewAsType(source, R.id.b_cash_pay, "field 'bCashPay'", CardView.class);
    target.bCodiPay = Utils.findRequiredViewAsType(source, R.id.b_codi_pay, "field 'bCodiPay'", CardView.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the views means a repeat call throws rather than running twice.
    this.target = null;

    target.toolbar = null;
    target.tvHeaderAmount = null;
    target.ptietAmount = null;
    target.tvNumber = null;
    target.tvPaymentPolicy = null;
    target.bPay = null;
    target.bClaroPay = null;
    target.bCashPay = null;
    target.bCodiPay = null;
    target.bAssistance = null;
  }
}
