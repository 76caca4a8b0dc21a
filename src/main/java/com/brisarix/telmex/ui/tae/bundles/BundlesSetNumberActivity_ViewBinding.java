/*
 * Looks up each view of the bundle phone-number screen inside a root view and stores it in the
 * matching field of a BundlesSetNumberActivity, then nulls those fields again on unbind. Each of
 * the fourteen ids is resolved with Utils.findRequiredViewAsType, which throws when an id is
 * absent or its view has another type, so the layout must contain all of them. The instance keeps
 * the activity reference only from construction until its single allowed unbind call.
 */
package com.brisarix.telmex.ui.tae.bundles;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.TaeBundleView;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class BundlesSetNumberActivity_ViewBinding implements Unbinder {
  private BundlesSetNumberActivity target;

  /**
   * Lookups run once, at construction, so the activity's fields are filled the moment this object
   * exists; source must already be the inflated layout.
   */
  public BundlesSetNumberActivity_ViewBinding(BundlesSetNumberActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.tilPhoneC = Utils.findRequiredViewAsType(source, R.id.til_phone_confirm, "field 'tilPhoneC'", TextInputLayout.class);
    target.tietPhone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'tietPhone'", TextInputEditText.class);
    target.tietPhoneC = Utils.findRequiredViewAsType(source, R.id.tiet_phone_confirm, "field 'tietPhoneC'", TextInputEditText.class);
    target.errorPhone = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'errorPhone'", TextView.class);
    target.errorPhoneC = Utils.findRequiredViewAsType(source, R.id.tv_error_phone_confirm, "field 'errorPhoneC'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.b_tae_bundles_continue, "field 'btnContinue'", Button.class);
    target.bGetContact1 = Utils.findRequiredViewAsType(source, R.id.b_get_contact_1, "field 'bGetContact1'", ImageButton.class);
    target.bGetContact2 = Utils.findRequiredViewAsType(source, R.id.b_get_contact_2, "field 'bGetContact2'", ImageButton.class);
    target.bundleDetails = Utils.findRequiredViewAsType(source, R.id.tbv_bundle_detail, "field 'bundleDetails'", TaeBundleView.class);
    target.cbRecurrentRecharge = Utils.findRequiredViewAsType(source, R.id.cb_recurrent_recharge, "field 'cbRecurrentRecharge'", CheckBox.class);
    target.bInfo = Utils.findRequiredViewAsType(source, R.id.b_info, "field 'bInfo'", ImageButton.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    BundlesSetNumberActivity target = this.target;
    // A second unbind finds the reference gone and throws, so each binding may be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object stops pointing at the
    // activity; the local copy is what the lines below null out.
    this.target = null;

    // With every field null, the old views can be collected, and later use of a field fails at
    // once with a NullPointerException instead of touching a detached view.
    target.toolbar = null;
    target.tilPhone = null;
    target.tilPhoneC = null;
    target.tietPhone = null;
    target.tietPhoneC = null;
    target.errorPhone = null;
    target.errorPhoneC = null;
    target.btnContinue = null;
    target.bGetContact1 = null;
    target.bGetContact2 = null;
    target.bundleDetails = null;
    target.cbRecurrentRecharge = null;
    target.bInfo = null;
    target.bAssistance = null;
  }
}
