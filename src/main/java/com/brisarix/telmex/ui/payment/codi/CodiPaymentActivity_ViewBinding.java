/*
 * Looks up the CoDi payment screen's views in the given root view by resource ID and stores them
 * in the activity's fields. There are five views: the assistance button, the toolbar, the number's
 * layout and input, and the send button. unbind sets all five fields to null and can succeed only
 * once. After that, the activity must not touch them.
 */
package com.brisarix.telmex.ui.payment.codi;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class CodiPaymentActivity_ViewBinding implements Unbinder {
  private CodiPaymentActivity target;

  public CodiPaymentActivity_ViewBinding(CodiPaymentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is absent or the view is not of the given class.
    // The quoted field name is used only in that error's message.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", Toolbar.class);
    target.tilCodiNumber = Utils.findRequiredViewAsType(source, R.id.til_codi_number, "field 'tilCodiNumber'", TextInputLayout.class);
    target.tietCodiNumber = Utils.findRequiredViewAsType(source, R.id.tiet_codi_number, "field 'tietCodiNumber'", TextInputEditText.class);
    target.bSendPayment = Utils.findRequiredViewAsType(source, R.id.b_send_payment, "field 'bSendPayment'", Button.class);
  }

  @Override
  public void unbind() {
    CodiPaymentActivity target = this.target;
    // The null check turns a repeated unbind into an IllegalStateException rather than a silent
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bAssistance = null;
    target.appbar = null;
    target.tilCodiNumber = null;
    target.tietCodiNumber = null;
    target.bSendPayment = null;
  }
}
