/*
 * Binds six views of the hire success screen into the target's fields by resource id: the toolbar,
 * the assistance button, the continue button, and three text views for mail, mobile number and
 * folio. Unbind releases all six fields.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FormulaOneHireSuccess_ViewBinding implements Unbinder {
  private FormulaOneHireSuccess target;

  public FormulaOneHireSuccess_ViewBinding(FormulaOneHireSuccess target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
    // tvMobile is bound to the tv_number_user id, not to an id named after the field, so a change
    // to either name must be matched here.
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_number_user, "field 'tvMobile'", TextView.class);
    target.tvFolio = Utils.findRequiredViewAsType(source, R.id.tv_folio, "field 'tvFolio'", TextView.class);
  }

  @Override
  public void unbind() {
    FormulaOneHireSuccess target = this.target;
    // Unbinding twice is an error: the first call leaves target null, so the second throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.btnContinue = null;
    target.tvMail = null;
    target.tvMobile = null;
    target.tvFolio = null;
  }
}
