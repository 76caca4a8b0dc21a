/*
 * Attaches a recurrence row's holder to its item view. The constructor fills the holder's four
 * fields from views found by id, and unbind clears them once, throwing if called again.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RecurrencesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecurrencesAdapter.ViewHolder target;

  public RecurrencesAdapter$ViewHolder_ViewBinding(RecurrencesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtMovementNumber = Utils.findRequiredViewAsType(source, R.id.tv_movement_number, "field 'txtMovementNumber'", TextView.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.tv_movement_amount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementType = Utils.findRequiredViewAsType(source, R.id.tv_movement_type, "field 'txtMovementType'", TextView.class);
    // The delete button must be present, since the holder's constructor sets its click listener
    // right after binding.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.b_delete, "field 'btnDelete'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RecurrencesAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMovementNumber = null;
    target.txtMovementAmount = null;
    target.txtMovementType = null;
    target.btnDelete = null;
  }
}
