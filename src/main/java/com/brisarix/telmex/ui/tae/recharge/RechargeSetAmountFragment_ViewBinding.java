/*
 * Connects a RechargeSetAmountFragment to its inflated layout. The constructor copies seven views
 * found by id into the fragment's fields, which the fragment uses from then on. Unbind nulls them
 * so the fragment no longer holds the view tree.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.TaeRechargeView;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RechargeSetAmountFragment_ViewBinding implements Unbinder {
  private RechargeSetAmountFragment target;

  public RechargeSetAmountFragment_ViewBinding(RechargeSetAmountFragment target, View source) {
    this.target = target;

    target.tvTaePhone = Utils.findRequiredViewAsType(source, R.id.tv_tae_phone, "field 'tvTaePhone'", TextView.class);
    target.rvRechargeAmount = Utils.findRequiredViewAsType(source, R.id.rv_recharge_amounts, "field 'rvRechargeAmount'", RecyclerView.class);
    target.labelInclude = Utils.findRequiredViewAsType(source, R.id.tv_tae_recharge_contents_label, "field 'labelInclude'", TextView.class);
    // The details panel is looked up as the app's TaeRechargeView type, so the layout entry for
    // this id must be that class or a subclass.
    target.rechargeView = Utils.findRequiredViewAsType(source, R.id.trv_recharge_details, "field 'rechargeView'", TaeRechargeView.class);
    target.bContinue = Utils.findRequiredViewAsType(source, R.id.b_tae_recharge_continue, "field 'bContinue'", Button.class);
    target.bInfo = Utils.findRequiredViewAsType(source, R.id.b_info, "field 'bInfo'", ImageButton.class);
    target.cbRecurrentRecharge = Utils.findRequiredViewAsType(source, R.id.cb_recurrent_recharge, "field 'cbRecurrentRecharge'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RechargeSetAmountFragment target = this.target;
    // Because this.target is nulled right after this check, a repeated unbind throws here rather
    // than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaePhone = null;
    target.rvRechargeAmount = null;
    target.labelInclude = null;
    target.rechargeView = null;
    target.bContinue = null;
    target.bInfo = null;
    target.cbRecurrentRecharge = null;
  }
}
