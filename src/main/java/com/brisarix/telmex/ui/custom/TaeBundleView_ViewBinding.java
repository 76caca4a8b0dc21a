package com.brisarix.telmex.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import bindings.ViewFinder;

/**
 * Binds seventeen views of TaeBundleView. Each field assigned in the constructor has a matching
 * null assignment in unbind, so adding a view means editing both places.
 */
public class TaeBundleView_ViewBinding implements Unbinder {
  private TaeBundleView target;

  public TaeBundleView_ViewBinding(TaeBundleView target, View source) {
    this.target = target;

    target.txtBundleName = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_name, "field 'txtBundleName'", TextView.class);
    target.txtValidity = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_validity, "field 'txtValidity'", TextView.class);
    target.labelData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_data_label, "field 'labelData'", TextView.class);
    target.txtData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_data, "field 'txtData'", TextView.class);
    // The class requested for each id matches the declared field type. If a view's type changes in
    // the layout, it must change here too.
    target.line = ViewFinder.findRequiredViewAsType(source, R.id.v_line, "field 'line'", TextView.class);
    target.labelWhatsAppData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_wa_data_label, "field 'labelWhatsAppData'", TextView.class);
    target.txtWhatsAppData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_wa_data, "field 'txtWhatsAppData'", TextView.class);
    target.bottomRow = ViewFinder.findRequiredViewAsType(source, R.id.gl_bottom_row, "field 'bottomRow'", GridLayout.class);
    target.labelMinSMS = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_minutes_sms_label, "field 'labelMinSMS'", TextView.class);
    target.txtMinSMS = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_minutes_sms, "field 'txtMinSMS'", TextView.class);
    target.labelSocialNetworksData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_social_networks_data_label, "field 'labelSocialNetworksData'", TextView.class);
    target.txtSocialNetworksData = ViewFinder.findRequiredViewAsType(source, R.id.tv_bundle_social_networks_data, "field 'txtSocialNetworksData'", TextView.class);
    // The same logo ids are bound in TaeRechargeView_ViewBinding, and each binding passes its own
    // source view.
    target.fbLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_fb_logo, "field 'fbLogo'", ImageView.class);
    target.fbmLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_fbm_logo, "field 'fbmLogo'", ImageView.class);
    target.igLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_ig_logo, "field 'igLogo'", ImageView.class);
    target.twLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_tw_logo, "field 'twLogo'", ImageView.class);
    target.scLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_sc_logo, "field 'scLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    TaeBundleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call throw instead of running
    // again.
    this.target = null;

    // Setting the fields to null removes the view's references to its child views once it is
    // unbound.
    target.txtBundleName = null;
    target.txtValidity = null;
    target.labelData = null;
    target.txtData = null;
    target.line = null;
    target.labelWhatsAppData = null;
    target.txtWhatsAppData = null;
    target.bottomRow = null;
    target.labelMinSMS = null;
    target.txtMinSMS = null;
    target.labelSocialNetworksData = null;
    target.txtSocialNetworksData = null;
    target.fbLogo = null;
    target.fbmLogo = null;
    target.igLogo = null;
    target.twLogo = null;
    target.scLogo = null;
  }
}
