/*
 * Connects BusinessCardFragment's view fields to views in the inflated card layout, and clears
 * them again. The constructor looks up each of the eleven ids in source, checking the view type,
 * and assigns the fragment field. unbind nulls the same eleven fields and drops the target, so a
 * second unbind throws IllegalStateException.
 */
package com.brisarix.telmex.ui.receipt.balance.pages;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

public class BusinessCardFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind is detected.
   */
  private BusinessCardFragment target;

  public BusinessCardFragment_ViewBinding(BusinessCardFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class. The quoted field description is used in that error message.
    target.tvTelephone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cv_balance_telephone, "field 'tvTelephone'", TextView.class);
    target.acsTelephones = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acs_cv_balance_telephones, "field 'acsTelephones'", AppCompatSpinner.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cv_balance_name, "field 'tvName'", TextView.class);
    target.tvAmount = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cv_balance_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cv_balance_date, "field 'tvDate'", TextView.class);
    target.ivTypeIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_type_indicator, "field 'ivTypeIndicator'", ImageView.class);
    target.tvAmountTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cv_balance_amount_title, "field 'tvAmountTitle'", TextView.class);
    target.tvBalanceDateTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_cv_balance_date_title, "field 'tvBalanceDateTitle'", TextView.class);
    target.rlTelephones = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_holder_telephones, "field 'rlTelephones'", RelativeLayout.class);
    target.lyReload = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.lyReload, "field 'lyReload'", LinearLayout.class);
    target.ivReloadInformation = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ivReloadInformation, "field 'ivReloadInformation'", ImageView.class);
  }

  @Override
  public void unbind() {
    BusinessCardFragment target = this.target;
    // Guards against a double unbind; the target is cleared before the fields, so the guard holds
    // from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields stay null until it is bound again.
    target.tvTelephone = null;
    target.acsTelephones = null;
    target.tvName = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.ivTypeIndicator = null;
    target.tvAmountTitle = null;
    target.tvBalanceDateTitle = null;
    target.rlTelephones = null;
    target.lyReload = null;
    target.ivReloadInformation = null;
  }
}
