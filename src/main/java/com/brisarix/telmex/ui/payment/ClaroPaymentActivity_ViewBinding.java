/*
 * Binds the toolbar, the pay and assistance buttons, a shader view and three code input fields of
 * the target activity, and clears the same seven fields on unbind. Each lookup throws
 * IllegalStateException if its view is missing or of the wrong class. A second unbind throws.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ClaroPaymentActivity_ViewBinding implements Unbinder {
  private ClaroPaymentActivity target;

  public ClaroPaymentActivity_ViewBinding(ClaroPaymentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.bPay = Utils.findRequiredViewAsType(source, R.id.b_pay, "field 'bPay'", Button.class);
    // This uses the same btn_assistance id as CashPaymentActivity and PaymentActivity, and each of
    // those bindings casts the view to AssistanceButton.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.shader = Utils.findRequiredView(source, R.id.v_payment_shader, "field 'shader'");
    // The code is split across three edit texts, each bound to its own id; the binding adds no
    // listeners between them.
    target.tietCodePart1 = Utils.findRequiredViewAsType(source, R.id.tiet_claro_pay_code_part_1, "field 'tietCodePart1'", TextInputEditText.class);
    target.tietCodePart2 = Utils.findRequiredViewAsType(source, R.id.tiet_claro_pay_code_part_2, "field 'tietCodePart2'", TextInputEditText.class);
    target.tietCodePart3 = Utils.findRequiredViewAsType(source, R.id.tiet_claro_pay_code_part_3, "field 'tietCodePart3'", TextInputEditText.class);
  }

  @Override
  public void unbind() {
    ClaroPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.bPay = null;
    target.bAssistance = null;
    target.shader = null;
    target.tietCodePart1 = null;
    target.tietCodePart2 = null;
    target.tietCodePart3 = null;
  }
}
