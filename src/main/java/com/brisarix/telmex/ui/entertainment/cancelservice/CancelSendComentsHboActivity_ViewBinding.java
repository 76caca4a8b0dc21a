/*
 * Binds a reason-selection screen's views into its activity: the toolbar, the assistance button,
 * the continue button and five pairs of Off/On image views, one pair per reason. The constructor
 * looks up each id under source and casts the view to the expected type. unbind later drops every
 * reference, so the activity no longer holds the view tree. Both methods handle the same field
 * set, so adding a view means editing both.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class CancelSendComentsHboActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind nulls it so a repeated call can be detected.
   */
  private CancelSendComentsHboActivity target;

  public CancelSendComentsHboActivity_ViewBinding(CancelSendComentsHboActivity target,
      View source) {
    this.target = target;

    // ButterKnife throws, naming the quoted field, if an id is absent under source or the view is
    // of another class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    // Both images of each Off/On pair are bound, and nothing here sets their visibility.
    target.ivNoHireServiceOff = Utils.findRequiredViewAsType(source, R.id.iv_no_hire_service_of, "field 'ivNoHireServiceOff'", ImageView.class);
    target.ivNoHireServiceOn = Utils.findRequiredViewAsType(source, R.id.iv_no_hire_service_on, "field 'ivNoHireServiceOn'", ImageView.class);
    target.ivContractErrorOff = Utils.findRequiredViewAsType(source, R.id.iv_contract_error_off, "field 'ivContractErrorOff'", ImageView.class);
    target.ivContractErrorOn = Utils.findRequiredViewAsType(source, R.id.iv_contract_error_on, "field 'ivContractErrorOn'", ImageView.class);
    target.ivNoConvinceOff = Utils.findRequiredViewAsType(source, R.id.iv_no_convince_of, "field 'ivNoConvinceOff'", ImageView.class);
    target.ivNoConvinceOn = Utils.findRequiredViewAsType(source, R.id.iv_no_convince_on, "field 'ivNoConvinceOn'", ImageView.class);
    target.ivNoUseItOff = Utils.findRequiredViewAsType(source, R.id.iv_no_use_it_off, "field 'ivNoUseItOff'", ImageView.class);
    target.ivNoUseItOn = Utils.findRequiredViewAsType(source, R.id.iv_no_use_it_on, "field 'ivNoUseItOn'", ImageView.class);
    target.ivHighPriceOff = Utils.findRequiredViewAsType(source, R.id.iv_high_price_off, "field 'ivHighPriceOff'", ImageView.class);
    target.ivHighPriceOn = Utils.findRequiredViewAsType(source, R.id.iv_high_price_on, "field 'ivHighPriceOn'", ImageView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    CancelSendComentsHboActivity target = this.target;
    // Reading this.target into a local first lets the fields be cleared after the member is
    // nulled, and a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.ivNoHireServiceOff = null;
    target.ivNoHireServiceOn = null;
    target.ivContractErrorOff = null;
    target.ivContractErrorOn = null;
    target.ivNoConvinceOff = null;
    target.ivNoConvinceOn = null;
    target.ivNoUseItOff = null;
    target.ivNoUseItOn = null;
    target.ivHighPriceOff = null;
    target.ivHighPriceOn = null;
    target.btnContinue = null;
  }
}
