/*
 * Looks up the seventeen child views of a TaeBundleView by resource id under a source view, stores
 * them in its fields, and clears them all in unbind. The constructor either fills every field or
 * throws, so once it returns the view can use each one without null checks. Unbind works only
 * once: it drops its own reference to the target before nulling the fields, and a second call
 * throws.
 */
package com.brisarix.telmex.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class TaeBundleView_ViewBinding implements Unbinder {
  private TaeBundleView target;

  public TaeBundleView_ViewBinding(TaeBundleView target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy. The quoted field name is used only in the
    // exception message raised when the id is absent or the view has another type, so a layout
    // that lacks any one of these ids fails the whole binding.
    target.txtBundleName = Utils.findRequiredViewAsType(source, R.id.tv_bundle_name, "field 'txtBundleName'", TextView.class);
    target.txtValidity = Utils.findRequiredViewAsType(source, R.id.tv_bundle_validity, "field 'txtValidity'", TextView.class);
    target.labelData = Utils.findRequiredViewAsType(source, R.id.tv_bundle_data_label, "field 'labelData'", TextView.class);
    target.txtData = Utils.findRequiredViewAsType(source, R.id.tv_bundle_data, "field 'txtData'", TextView.class);
    // The view under this id must be a TextView, because findRequiredViewAsType casts it to the
    // class given here.
    target.line = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'line'", TextView.class);
    target.labelWhatsAppData = Utils.findRequiredViewAsType(source, R.id.tv_bundle_wa_data_label, "field 'labelWhatsAppData'", TextView.class);
    target.txtWhatsAppData = Utils.findRequiredViewAsType(source, R.id.tv_bundle_wa_data, "field 'txtWhatsAppData'", TextView.class);
    // Only this lookup expects the androidx GridLayout. A plain android.widget.GridLayout under
    // this id would fail the type check and throw.
    target.bottomRow = Utils.findRequiredViewAsType(source, R.id.gl_bottom_row, "field 'bottomRow'", GridLayout.class);
    target.labelMinSMS = Utils.findRequiredViewAsType(source, R.id.tv_bundle_minutes_sms_label, "field 'labelMinSMS'", TextView.class);
    target.txtMinSMS = Utils.findRequiredViewAsType(source, R.id.tv_bundle_minutes_sms, "field 'txtMinSMS'", TextView.class);
    target.labelSocialNetworksData = Utils.findRequiredViewAsType(source, R.id.tv_bundle_social_networks_data_label, "field 'labelSocialNetworksData'", TextView.class);
    target.txtSocialNetworksData = Utils.findRequiredViewAsType(source, R.id.tv_bundle_social_networks_data, "field 'txtSocialNetworksData'", TextView.class);
    // The five logo lookups use short ids such as iv_fb_logo, which the recharge binding also
    // resolves. Each binding searches only within its own source view.
    target.fbLogo = Utils.findRequiredViewAsType(source, R.id.iv_fb_logo, "field 'fbLogo'", ImageView.class);
    target.fbmLogo = Utils.findRequiredViewAsType(source, R.id.iv_fbm_logo, "field 'fbmLogo'", ImageView.class);
    target.igLogo = Utils.findRequiredViewAsType(source, R.id.iv_ig_logo, "field 'igLogo'", ImageView.class);
    target.twLogo = Utils.findRequiredViewAsType(source, R.id.iv_tw_logo, "field 'twLogo'", ImageView.class);
    target.scLogo = Utils.findRequiredViewAsType(source, R.id.iv_sc_logo, "field 'scLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before the check lets the method clear this.target first and
    // still null the fields through the local.
    TaeBundleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any use of the fields by the view gives a NullPointerException, so
    // the view must not touch them once it is unbound.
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
