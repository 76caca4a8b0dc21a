/*
 * Binds a hire-success screen's toolbar, assistance button, three labels, a logo image and a
 * continue button into its activity, and releases them on unbind. Several fields take ids with
 * other names: tvNameAddOns reads tv_add_ons, tvEmail reads tv_mail, ivLogoAddOns reads
 * iv_logo_service and btnContinue reads btn_accept_success. Renaming a layout id therefore means
 * editing the matching line here.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class HireSuccessAddOnsActivity_ViewBinding implements Unbinder {
  private HireSuccessAddOnsActivity target;

  public HireSuccessAddOnsActivity_ViewBinding(HireSuccessAddOnsActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.tvNameAddOns = Utils.findRequiredViewAsType(source, R.id.tv_add_ons, "field 'tvNameAddOns'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvEmail'", TextView.class);
    // The quoted string is the text ButterKnife puts in its exception when the view is missing or
    // of another class; here it names tv_mobile_phone.
    target.tv_mobile_phone = Utils.findRequiredViewAsType(source, R.id.tv_mobile_phone, "field 'tv_mobile_phone'", TextView.class);
    target.ivLogoAddOns = Utils.findRequiredViewAsType(source, R.id.iv_logo_service, "field 'ivLogoAddOns'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_accept_success, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    HireSuccessAddOnsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.tvNameAddOns = null;
    target.tvEmail = null;
    target.tv_mobile_phone = null;
    target.ivLogoAddOns = null;
    target.btnContinue = null;
  }
}
