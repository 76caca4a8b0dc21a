/*
 * Binds the line, date, phone, type and amount labels and the accept and cancel buttons of a
 * RechargeConfirmDataFragment from its root view, then clears them on unbind. Each of the seven
 * ids is required; one that is missing or holds another view type makes construction throw.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RechargeConfirmDataFragment_ViewBinding implements Unbinder {
  private RechargeConfirmDataFragment target;

  /**
   * The lookups happen here, so source must be the inflated confirm-data layout.
   */
  public RechargeConfirmDataFragment_ViewBinding(RechargeConfirmDataFragment target,
      View source) {
    this.target = target;

    target.txtLinePhone = Utils.findRequiredViewAsType(source, R.id.tv_line_phone, "field 'txtLinePhone'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'txtDate'", TextView.class);
    target.txtRechargePhone = Utils.findRequiredViewAsType(source, R.id.tv_recharge_phone, "field 'txtRechargePhone'", TextView.class);
    target.txtRechargeType = Utils.findRequiredViewAsType(source, R.id.tv_recharge_type, "field 'txtRechargeType'", TextView.class);
    target.txtRechargeAmount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'txtRechargeAmount'", TextView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.b_tae_accept, "field 'btnAccept'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.b_tae_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  public void unbind() {
    RechargeConfirmDataFragment target = this.target;
    // Unbind may run only once; the fragment is released before its seven fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtLinePhone = null;
    target.txtDate = null;
    target.txtRechargePhone = null;
    target.txtRechargeType = null;
    target.txtRechargeAmount = null;
    target.btnAccept = null;
    target.btnCancel = null;
  }
}
