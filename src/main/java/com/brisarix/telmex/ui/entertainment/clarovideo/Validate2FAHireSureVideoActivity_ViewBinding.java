/*
 * Binds a code-verification screen into its activity: the toolbar, the assistance button, an email
 * field, four code fields each with its TextInputLayout, timer and resend views, an invalid-code
 * label, two LinearLayout containers and a continue button. The constructor assigns nineteen
 * fields, and unbind nulls the same nineteen in the same order, so adding a view needs a line in
 * both places. Construction must complete before the activity reads these fields, and unbind may
 * run only once.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class Validate2FAHireSureVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and later cleared; it is null after unbind and serves as
   * the cleared marker.
   */
  private Validate2FAHireSureVideoActivity target;

  public Validate2FAHireSureVideoActivity_ViewBinding(Validate2FAHireSureVideoActivity target,
      View source) {
    this.target = target;

    // The assistance button lands in bAssistance, not assistanceButton, although its id is still
    // btn_assistance.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // Each entry is bound as two objects: the til_ id gives a TextInputLayout and the tiet_ id
    // gives a TextInputEditText, and both are kept.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email_sure, "field 'tilEmail'", TextInputLayout.class);
    target.tietMail = Utils.findRequiredViewAsType(source, R.id.tiet_email_sure, "field 'tietMail'", TextInputEditText.class);
    target.tilOneCode = Utils.findRequiredViewAsType(source, R.id.til_code_one_sure, "field 'tilOneCode'", TextInputLayout.class);
    target.tietOneCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_one_sure, "field 'tietOneCode'", TextInputEditText.class);
    target.tilTwoCode = Utils.findRequiredViewAsType(source, R.id.til_code_two_sure, "field 'tilTwoCode'", TextInputLayout.class);
    target.tietTwoCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_two_sure, "field 'tietTwoCode'", TextInputEditText.class);
    target.tilThreeCode = Utils.findRequiredViewAsType(source, R.id.til_code_three_sure, "field 'tilThreeCode'", TextInputLayout.class);
    target.tietThreeCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_three_sure, "field 'tietThreeCode'", TextInputEditText.class);
    // The fourth pair is named tilForCode and tietForCode, with ids til_code_for_sure and
    // tiet_code_for_sure. Those exact spellings must match the layout.
    target.tilForCode = Utils.findRequiredViewAsType(source, R.id.til_code_for_sure, "field 'tilForCode'", TextInputLayout.class);
    target.tietForCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_for_sure, "field 'tietForCode'", TextInputEditText.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code_sure, "field 'tvResendCode'", TextView.class);
    target.tvCodeInvalid = Utils.findRequiredViewAsType(source, R.id.tv_code_invalid_sure, "field 'tvCodeInvalid'", TextView.class);
    target.lySendNewCode = Utils.findRequiredViewAsType(source, R.id.ly_send_new_code_sure, "field 'lySendNewCode'", LinearLayout.class);
    target.lyTimer = Utils.findRequiredViewAsType(source, R.id.ly_container_timer_sure, "field 'lyTimer'", LinearLayout.class);
    // The continue button reads btn_hire_sure, not btn_continue, so the layout must use that id.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_hire_sure, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    Validate2FAHireSureVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first, so a later call fails the check above instead of assigning null
    // to the fields a second time.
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
