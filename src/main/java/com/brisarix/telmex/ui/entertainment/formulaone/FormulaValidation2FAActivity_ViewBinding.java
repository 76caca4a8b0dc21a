/*
 * Connects the target activity to the views of a code validation screen. These are an email field
 * and four code fields, each a TextInputLayout paired with its TextInputEditText, plus a timer
 * text and icon with their container. The rest are the resend and invalid-code texts, the layout
 * holding the send-new-code option, a continue button, the toolbar and the assistance button. The
 * constructor resolves every one by resource id from the source view and writes it into the
 * target, and unbind nulls the same nineteen fields in the same grouping. Binding must come before
 * any use of these fields, and unbind may be called only once.
 */
package com.brisarix.telmex.ui.entertainment.formulaone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FormulaValidation2FAActivity_ViewBinding implements Unbinder {
  private FormulaValidation2FAActivity target;

  public FormulaValidation2FAActivity_ViewBinding(FormulaValidation2FAActivity target, View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // Each input is bound as a pair: the wrapper layout under a til_ id and its edit text under
    // the matching tiet_ id. The four code pairs follow the same pattern, with one, two, three and
    // for in their ids.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email_formula, "field 'tilEmail'", TextInputLayout.class);
    target.tietMail = Utils.findRequiredViewAsType(source, R.id.tiet_email_formula, "field 'tietMail'", TextInputEditText.class);
    target.tilOneCode = Utils.findRequiredViewAsType(source, R.id.til_code_one_formula, "field 'tilOneCode'", TextInputLayout.class);
    target.tietOneCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_one_formula, "field 'tietOneCode'", TextInputEditText.class);
    target.tilTwoCode = Utils.findRequiredViewAsType(source, R.id.til_code_two_formula, "field 'tilTwoCode'", TextInputLayout.class);
    target.tietTwoCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_two_formula, "field 'tietTwoCode'", TextInputEditText.class);
    target.tilThreeCode = Utils.findRequiredViewAsType(source, R.id.til_code_three_formula, "field 'tilThreeCode'", TextInputLayout.class);
    target.tietThreeCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_three_formula, "field 'tietThreeCode'", TextInputEditText.class);
    target.tilForCode = Utils.findRequiredViewAsType(source, R.id.til_code_for_formula, "field 'tilForCode'", TextInputLayout.class);
    target.tietForCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_for_formula, "field 'tietForCode'", TextInputEditText.class);
    // The timer, resend and invalid-code views are all required. A layout missing any of these ids
    // fails the whole binding with IllegalStateException at that lookup, after the earlier fields
    // have already been set.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer_formula, "field 'tvTimer'", TextView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer_formula, "field 'ivTimer'", ImageView.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code_formula, "field 'tvResendCode'", TextView.class);
    target.tvCodeInvalid = Utils.findRequiredViewAsType(source, R.id.tv_code_invalid_formula, "field 'tvCodeInvalid'", TextView.class);
    target.lySendNewCode = Utils.findRequiredViewAsType(source, R.id.ly_send_new_code_formula, "field 'lySendNewCode'", LinearLayout.class);
    target.lyTimer = Utils.findRequiredViewAsType(source, R.id.ly_container_timer_formula, "field 'lyTimer'", LinearLayout.class);
    // The continue button is looked up under btn_hire_formula, not under an id named after the
    // field.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_hire_formula, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    FormulaValidation2FAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind stops at the check above instead of clearing
    // the fields again.
    this.target = null;

    target.bAssistance = null;
    target.toolbar = null;
    target.tilEmail = null;
    target.tietMail = null;
    target.tilOneCode = null;
    target.tietOneCode = null;
    target.tilTwoCode = null;
    target.tietTwoCode = null;
    target.tilThreeCode = null;
    target.tietThreeCode = null;
    target.tilForCode = null;
    target.tietForCode = null;
    target.tvTimer = null;
    target.ivTimer = null;
    target.tvResendCode = null;
    target.tvCodeInvalid = null;
    target.lySendNewCode = null;
    target.lyTimer = null;
    target.btnContinue = null;
  }
}
