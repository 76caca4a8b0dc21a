/*
 * Connects the views of one inflated layout to the fields of a TaeValidationDosFAActivity and
 * later releases them. The constructor looks up each view by resource id in the given root and
 * writes it straight into the activity's fields, so those fields must be reachable from this
 * package. unbind reverses this by clearing every field it set. Callers construct it once the
 * layout is in place and call unbind at most once.
 */
package com.brisarix.telmex.ui.tae.recharge;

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

public class TaeValidationDosFAActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private TaeValidationDosFAActivity target;

  /**
   * source must be the root that already contains every id below; each lookup throws if its view
   * is missing or of the wrong type, and the quoted field name appears in that message.
   */
  public TaeValidationDosFAActivity_ViewBinding(TaeValidationDosFAActivity target, View source) {
    this.target = target;

    // Lookups run in field order, so a failure part way leaves earlier fields assigned and later
    // ones untouched.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    // The toolbar field is filled from the view with id appbar, so that id must name a Toolbar in
    // the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // Each entry comes as a pair, a TextInputLayout wrapper and its TextInputEditText, for the
    // mail field and then for the one, two, three and for codes.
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
    // Timer, resend and invalid-code views and their two container layouts follow; all are
    // required, so a layout without them cannot use this binding.
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.iv_timer, "field 'ivTimer'", ImageView.class);
    target.tvResendCode = Utils.findRequiredViewAsType(source, R.id.tv_resend_code, "field 'tvResendCode'", TextView.class);
    target.tvCodeInvalid = Utils.findRequiredViewAsType(source, R.id.tv_code_invalid, "field 'tvCodeInvalid'", TextView.class);
    target.lySendNewCode = Utils.findRequiredViewAsType(source, R.id.ly_send_new_code, "field 'lySendNewCode'", LinearLayout.class);
    target.lyTimer = Utils.findRequiredViewAsType(source, R.id.ly_container_timer, "field 'lyTimer'", LinearLayout.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the views can still be
    // nulled on that instance.
    TaeValidationDosFAActivity target = this.target;
    // A second call finds null here and throws instead of silently succeeding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears every field the constructor set, so the activity stops referring to the view tree
    // once unbound.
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
