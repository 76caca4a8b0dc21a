/*
 * Ties a RechargeSetNumberFragment to its layout. The constructor finds each of the nine views by
 * id in the source root and writes it into the fragment's matching field. Unbind sets every one of
 * those fields back to null so nothing outlives the view. The fragment reads these fields in its
 * validators and click handlers, so they are usable only between construction and unbind.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class RechargeSetNumberFragment_ViewBinding implements Unbinder {
  private RechargeSetNumberFragment target;

  public RechargeSetNumberFragment_ViewBinding(RechargeSetNumberFragment target, View source) {
    this.target = target;

    // The text-input layouts and their inner edit texts are bound separately, since the fragment
    // colours the layouts' borders but reads text from the edit texts.
    target.tilPhone = Utils.findRequiredViewAsType(source, R.id.til_phone, "field 'tilPhone'", TextInputLayout.class);
    target.tilPhoneC = Utils.findRequiredViewAsType(source, R.id.til_phone_confirm, "field 'tilPhoneC'", TextInputLayout.class);
    target.tietPhone = Utils.findRequiredViewAsType(source, R.id.tiet_phone, "field 'tietPhone'", TextInputEditText.class);
    target.tietPhoneC = Utils.findRequiredViewAsType(source, R.id.tiet_phone_confirm, "field 'tietPhoneC'", TextInputEditText.class);
    target.errorPhone = Utils.findRequiredViewAsType(source, R.id.tv_error_phone, "field 'errorPhone'", TextView.class);
    target.errorPhoneC = Utils.findRequiredViewAsType(source, R.id.tv_error_phone_confirm, "field 'errorPhoneC'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.b_tae_recharge_continue, "field 'btnContinue'", Button.class);
    target.bGetContact1 = Utils.findRequiredViewAsType(source, R.id.b_get_contact_1, "field 'bGetContact1'", ImageButton.class);
    target.bGetContact2 = Utils.findRequiredViewAsType(source, R.id.b_get_contact_2, "field 'bGetContact2'", ImageButton.class);
  }

  @Override
  public void unbind() {
    RechargeSetNumberFragment target = this.target;
    // Throws when unbind runs a second time on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilPhone = null;
    target.tilPhoneC = null;
    target.tietPhone = null;
    target.tietPhoneC = null;
    target.errorPhone = null;
    target.errorPhoneC = null;
    target.btnContinue = null;
    target.bGetContact1 = null;
    target.bGetContact2 = null;
  }
}
