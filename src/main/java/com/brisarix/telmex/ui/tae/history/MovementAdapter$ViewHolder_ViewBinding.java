/*
 * Fills the four text fields of a MovementAdapter.ViewHolder from one row view and clears them on
 * unbind. Each id goes through Utils.findRequiredViewAsType, so a row layout missing any of them,
 * or holding another view type there, makes construction throw. The holder is kept only until
 * unbind, which may run just once.
 */
package com.brisarix.telmex.ui.tae.history;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class MovementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MovementAdapter.ViewHolder target;

  public MovementAdapter$ViewHolder_ViewBinding(MovementAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtMovementDate = Utils.findRequiredViewAsType(source, R.id.tv_movement_date, "field 'txtMovementDate'", TextView.class);
    target.txtMovementNumber = Utils.findRequiredViewAsType(source, R.id.tv_movement_number, "field 'txtMovementNumber'", TextView.class);
    target.txtMovementAmount = Utils.findRequiredViewAsType(source, R.id.tv_movement_amount, "field 'txtMovementAmount'", TextView.class);
    target.txtMovementType = Utils.findRequiredViewAsType(source, R.id.tv_movement_type, "field 'txtMovementType'", TextView.class);
  }

  @Override
  public void unbind() {
    MovementAdapter.ViewHolder target = this.target;
    // Throwing here marks a repeated unbind; the holder reference is released before its fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMovementDate = null;
    target.txtMovementNumber = null;
    target.txtMovementAmount = null;
    target.txtMovementType = null;
  }
}
