/*
 * Binds nine views of a TaeRechargeView from a source view and nulls them again in unbind: four
 * balance and validity texts, one social-networks text and four logo images. The constructor's
 * assignments and unbind's clears cover the same nine fields, so a new field needs an edit in both
 * places.
 */
package com.brisarix.telmex.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class TaeRechargeView_ViewBinding implements Unbinder {
  private TaeRechargeView target;

  public TaeRechargeView_ViewBinding(TaeRechargeView target, View source) {
    this.target = target;

    // If an id is absent, or its view is not a TextView, this call throws IllegalStateException
    // before the later fields are set, which leaves the target only partly bound.
    target.txtRechargeBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_balance, "field 'txtRechargeBalance'", TextView.class);
    target.txtRechargeGiftBalance = Utils.findRequiredViewAsType(source, R.id.tv_recharge_gift_balance, "field 'txtRechargeGiftBalance'", TextView.class);
    target.txtRechargeValidity = Utils.findRequiredViewAsType(source, R.id.tv_recharge_validity, "field 'txtRechargeValidity'", TextView.class);
    target.txtRechargeValidityData = Utils.findRequiredViewAsType(source, R.id.tv_recharge_validity_data, "field 'txtRechargeValidityData'", TextView.class);
    target.txtSocialNetworksData = Utils.findRequiredViewAsType(source, R.id.tv_recharge_social_networks_data, "field 'txtSocialNetworksData'", TextView.class);
    target.fbLogo = Utils.findRequiredViewAsType(source, R.id.iv_fb_logo, "field 'fbLogo'", ImageView.class);
    target.fbmLogo = Utils.findRequiredViewAsType(source, R.id.iv_fbm_logo, "field 'fbmLogo'", ImageView.class);
    target.waLogo = Utils.findRequiredViewAsType(source, R.id.iv_wa_logo, "field 'waLogo'", ImageView.class);
    target.twLogo = Utils.findRequiredViewAsType(source, R.id.iv_tw_logo, "field 'twLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaeRechargeView target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRechargeBalance = null;
    target.txtRechargeGiftBalance = null;
    target.txtRechargeValidity = null;
    target.txtRechargeValidityData = null;
    target.txtSocialNetworksData = null;
    target.fbLogo = null;
    target.fbmLogo = null;
    target.waLogo = null;
    target.twLogo = null;
  }
}
