/*
 * Binds the payment screen's toolbar, web view and assistance button from an inflated view into
 * the activity's fields, and clears them again on unbind. The constructor fills the fields, and
 * unbind may run only once, after which the binding holds no reference to the activity.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class PaymentWebViewActivity_ViewBinding implements Unbinder {
  private PaymentWebViewActivity target;

  public PaymentWebViewActivity_ViewBinding(PaymentWebViewActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbPayment = Utils.findRequiredViewAsType(source, R.id.wb_payment, "field 'wbPayment'", WebView.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    PaymentWebViewActivity target = this.target;
    // A second unbind finds the target already nulled and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wbPayment = null;
    target.bAssistance = null;
  }
}
