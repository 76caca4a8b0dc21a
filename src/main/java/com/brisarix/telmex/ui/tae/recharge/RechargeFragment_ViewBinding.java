/*
 * Wires a RechargeFragment to its views. The constructor looks up each view by id in the given
 * root and stores it in the fragment's fields, and unbind later clears those fields. Unbind must
 * run after construction and only once.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RechargeFragment_ViewBinding implements Unbinder {
  private RechargeFragment target;

  public RechargeFragment_ViewBinding(RechargeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the layout or the view is not
    // of the requested class, so layout and field types must stay in step.
    target.rechargeCredit = Utils.findRequiredViewAsType(source, R.id.tv_recharge_credit, "field 'rechargeCredit'", TextView.class);
    target.recurrencesLabel = Utils.findRequiredViewAsType(source, R.id.tv_tae_label_recurrences, "field 'recurrencesLabel'", TextView.class);
    target.noAvailableLabel = Utils.findRequiredViewAsType(source, R.id.tv_tae_label_no_available, "field 'noAvailableLabel'", TextView.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.b_tae_recharge, "field 'btnRecharge'", Button.class);
    target.rvRecurrences = Utils.findRequiredViewAsType(source, R.id.rv_recurrences, "field 'rvRecurrences'", RecyclerView.class);
    target.cvRecurrences = Utils.findRequiredViewAsType(source, R.id.cv_recurrences, "field 'cvRecurrences'", CardView.class);
  }

  @Override
  public void unbind() {
    RechargeFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeCredit = null;
    target.recurrencesLabel = null;
    target.noAvailableLabel = null;
    target.btnRecharge = null;
    target.rvRecurrences = null;
    target.cvRecurrences = null;
  }
}
