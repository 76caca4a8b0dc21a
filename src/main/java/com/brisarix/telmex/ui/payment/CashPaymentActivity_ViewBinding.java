/*
 * Binds the single assistance button of the cash-payment activity from its root view and clears it
 * on unbind; a missing view or wrong class makes the constructor throw, and a second unbind
 * throws.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class CashPaymentActivity_ViewBinding implements Unbinder {
  private CashPaymentActivity target;

  public CashPaymentActivity_ViewBinding(CashPaymentActivity target, View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    CashPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bAssistance = null;
  }
}
