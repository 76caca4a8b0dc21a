/*
 * Binds the two TextViews of one retailer row into a RetailerAdapter.ViewHolder by resource ID,
 * and clears them again on unbind. The constructor fails at once if either view is missing or has
 * another type.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RetailerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RetailerAdapter.ViewHolder target;

  public RetailerAdapter$ViewHolder_ViewBinding(RetailerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvRetailerName = Utils.findRequiredViewAsType(source, R.id.tv_retailer_name, "field 'tvRetailerName'", TextView.class);
    target.tvRetailerProcessingDays = Utils.findRequiredViewAsType(source, R.id.tv_retailer_processing_days, "field 'tvRetailerProcessingDays'", TextView.class);
  }

  @Override
  public void unbind() {
    RetailerAdapter.ViewHolder target = this.target;
    // Clearing this.target first means a second unbind finds null and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRetailerName = null;
    target.tvRetailerProcessingDays = null;
  }
}
