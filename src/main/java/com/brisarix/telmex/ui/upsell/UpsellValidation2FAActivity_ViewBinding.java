/*
 * Binds the views of the upsell email-and-code check screen to fields of an
 * UpsellValidation2FAActivity and releases them on unbind(), following ButterKnife's Unbinder
 * contract. The constructor finds 19 views by id in the root view and assigns them. unbind()
 * clears the activity reference and every one of those fields. Binding has to come first, and
 * unbinding may happen only once.
 */
package com.brisarix.telmex.ui.upsell;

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

public class UpsellValidation2FAActivity_ViewBinding implements Unbinder {
  private UpsellValidation2FAActivity target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException when its id is absent or the
   * view has another class, so the layout must provide all 19 views.
   */
  public UpsellValidation2FAActivity_ViewBinding(UpsellValidation2FAActivity target, View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // The input fields come in pairs of a TextInputLayout and its TextInputEditText: one pair for
    // email and four pairs for the code parts named one, two, three and for.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tietMail = Utils.findRequiredViewAsType(source, R.id.tiet_email, "field 'tietMail'", TextInputEditText.class);
    target.tilOneCode = Utils.findRequiredViewAsType(source, R.id.til_code_one, "field 'tilOneCode'", TextInputLayout.class);
    target.tietOneCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_one, "field 'tietOneCode'", TextInputEditText.class);
    target.tilTwoCode = Utils.findRequiredViewAsType(source, R.id.til_code_two, "field 'tilTwoCode'", TextInputLayout.class);
    target.tietTwoCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_two, "field 'tietTwoCode'", TextInputEditText.class);
    target.tilThreeCode = Utils.findRequiredViewAsType(source, R.id.til_code_three, "field 'tilThreeCode'", TextInputLayout.class);
    target.tietThreeCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_three, "field 'tietThreeCode'", TextInputEditText.class);
    target.tilForCode = Utils.findRequiredViewAsType(source, R.id.til_code_for, "field 'tilForCode'", TextInputLayout.class);
    target.tietForCode = Utils.findRequiredViewAsType(source, R.id.tiet_code_for, "field 'tietForCode'", TextInputEditText.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    target.tvCodeInvalid = Utils.findRequiredViewAsType(source, R.id.tv_code_invalid, "field 'tvCodeInvalid'", TextView.class);
    target.lySendNewCode = Utils.findRequiredViewAsType(source, R.id.ly_send_new_code, "field 'lySendNewCode'", LinearLayout.class);
    target.lyTimer = Utils.findRequiredViewAsType(source, R.id.ly_container_timer, "field 'lyTimer'", LinearLayout.class);
    // The field btnContinue is bound to the id btn_hire, so the layout must keep that id even
    // though the names differ.
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_hire, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    UpsellValidation2FAActivity target = this.target;
    // Calling unbind() a second time throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be freed while the activity object lives on.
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
