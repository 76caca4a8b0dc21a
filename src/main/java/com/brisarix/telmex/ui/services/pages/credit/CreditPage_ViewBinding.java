/*
 * Attaches CreditPage's three annotated views to its inflated layout when ButterKnife.bind runs,
 * and unbind nulls them again. A second unbind throws because the target is already cleared.
 */
package com.brisarix.telmex.ui.services.pages.credit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class CreditPage_ViewBinding implements Unbinder {
  private CreditPage target;

  public CreditPage_ViewBinding(CreditPage target, View source) {
    this.target = target;

    target.tvCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount, "field 'tvCreditAmount'", TextView.class);
    target.bOrders = Utils.findRequiredViewAsType(source, R.id.b_orders, "field 'bOrders'", Button.class);
    // vShader only needs View methods, so it uses the untyped required lookup.
    target.vShader = Utils.findRequiredView(source, R.id.v_shader, "field 'vShader'");
  }

  @Override
  public void unbind() {
    CreditPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditAmount = null;
    target.bOrders = null;
    target.vShader = null;
  }
}
