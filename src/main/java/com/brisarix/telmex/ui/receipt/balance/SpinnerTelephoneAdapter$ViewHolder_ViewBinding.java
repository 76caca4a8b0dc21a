/*
 * Binds the spinner row's TextView into a SpinnerTelephoneAdapter.ViewHolder by id, failing if
 * tv_spinner_row is absent. unbind clears that field, and because target is nulled first,
 * unbinding twice throws.
 */
package com.brisarix.telmex.ui.receipt.balance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public final class SpinnerTelephoneAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpinnerTelephoneAdapter.ViewHolder target;

  public SpinnerTelephoneAdapter$ViewHolder_ViewBinding(SpinnerTelephoneAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSpinnerRow = Utils.findRequiredViewAsType(source, R.id.tv_spinner_row, "field 'tvSpinnerRow'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinnerTelephoneAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpinnerRow = null;
  }
}
