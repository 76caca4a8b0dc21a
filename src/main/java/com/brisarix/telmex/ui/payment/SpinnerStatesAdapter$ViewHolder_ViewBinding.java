/*
 * Looks up the state label for one row holder of the states spinner adapter, and clears it on
 * unbind; ButterKnife reaches this class through the holder's bind call.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public final class SpinnerStatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpinnerStatesAdapter.ViewHolder target;

  public SpinnerStatesAdapter$ViewHolder_ViewBinding(SpinnerStatesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinnerStatesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind call throw.
    this.target = null;

    target.tvState = null;
  }
}
