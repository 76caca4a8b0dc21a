/*
 * Connects a SignInActivity to its registration form. The form covers the toolbar, section tabs,
 * terms and policy texts, and the name, business, RFC, contact and password inputs with their
 * surrounding layouts. It also covers two checkboxes, a shader view and the sign-in and assistance
 * buttons. The constructor resolves every field by id under the source view in one pass, and
 * unbind clears the same fields. Construction has to finish before the activity reads any of these
 * fields. After unbind they are null, so code running later must not touch them.
 */
package com.brisarix.telmex.ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class SignInActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and the first unbind; null afterwards marks the binding as
   * spent.
   */
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view has another class, and the
    // message names the field. For example, a layout without til_rfc fails with a message
    // mentioning field 'tilRfc'.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tlSections = Utils.findRequiredViewAsType(source, R.id.tl_sections, "field 'tlSections'", TabLayout.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_terms, "field 'tvTerms'", TextView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_policy, "field 'tvPolicy'", TextView.class);
    target.tvAskPhone = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_know_number, "field 'tvAskPhone'", TextView.class);
    // Most inputs come in pairs of a TextInputLayout and a TextInputEditText, each bound from its
    // own id.
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.tietName = Utils.findRequiredViewAsType(source, R.id.tiet_name, "field 'tietName'", TextInputEditText.class);
    target.tilLastname = Utils.findRequiredViewAsType(source, R.id.til_lastname, "field 'tilLastname'", TextInputLayout.class);
    target.tietLastname = Utils.findRequiredViewAsType(source, R.id.tiet_lastname, "field 'tietLastname'", TextInputEditText.class);
    // Surname is bound only as a layout here, without a matching edit-text field.
    target.tilSurname = Utils.findRequiredViewAsType(source, R.id.til_surname, "field 'tilSurname'", TextInputLayout.class);
    target.tilBusinessName = Utils.findRequiredViewAsType(source, R.id.til_business_name, "field 'tilBusinessName'", TextInputLayout.class);
    target.tietBusinessName = Utils.findRequiredViewAsType(source, R.id.tiet_business_name, "field 'tietBusinessName'", TextInputEditText.class);
    target.tilRfc = Utils.findRequiredViewAsType(source, R.id.til_rfc, "field 'tilRfc'", TextInputLayout.class);
    target.tietRfc = Utils.findRequiredViewAsType(source, R.id.tiet_rfc, "field 'tietRfc'", TextInputEditText.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tietEmail = Utils.findRequiredViewAsType(source, R.id.tiet_email, "field 'tietEmail'", TextInputEditText.class);
    target.tilTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.til_telephone_number, "field 'tilTelephoneNumber'", TextInputLayout.class);
    target.tietTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.tiet_telephone_number, "field 'tietTelephoneNumber'", TextInputEditText.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    target.tietMobileNumber = Utils.findRequiredViewAsType(source, R.id.tiet_mobile_number, "field 'tietMobileNumber'", TextInputEditText.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.til_password, "field 'tilPassword'", TextInputLayout.class);
    target.tietPassword = Utils.findRequiredViewAsType(source, R.id.tiet_password, "field 'tietPassword'", TextInputEditText.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_password, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.tietConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tiet_confirm_password, "field 'tietConfirmPassword'", TextInputEditText.class);
    // Both checkboxes are required views, so the layout must contain them even if the activity
    // never shows them.
    target.cbTermsPolicy = Utils.findRequiredViewAsType(source, R.id.cb_sign_in, "field 'cbTermsPolicy'", CheckBox.class);
    target.cbActivatePaperless = Utils.findRequiredViewAsType(source, R.id.cb_activate_paperless, "field 'cbActivatePaperless'", CheckBox.class);
    // Bound with findRequiredView rather than the typed variant, so only the view's presence is
    // checked, not its class.
    target.shader = Utils.findRequiredView(source, R.id.v_signin_shader, "field 'shader'");
    target.bSignIn = Utils.findRequiredViewAsType(source, R.id.b_sign_in_2, "field 'bSignIn'", Button.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    // Calling unbind twice throws here instead of re-clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared in the same order, so the activity keeps
    // no references to views from the source after unbinding.
    target.toolbar = null;
    target.tlSections = null;
    target.tvTerms = null;
    target.tvPolicy = null;
    target.tvAskPhone = null;
    target.tilName = null;
    target.tietName = null;
    target.tilLastname = null;
    target.tietLastname = null;
    target.tilSurname = null;
    target.tilBusinessName = null;
    target.tietBusinessName = null;
    target.tilRfc = null;
    target.tietRfc = null;
    target.tilEmail = null;
    target.tietEmail = null;
    target.tilTelephoneNumber = null;
    target.tietTelephoneNumber = null;
    target.tilMobileNumber = null;
    target.tietMobileNumber = null;
    target.tilPassword = null;
    target.tietPassword = null;
    target.tilConfirmPassword = null;
    target.tietConfirmPassword = null;
    target.cbTermsPolicy = null;
    target.cbActivatePaperless = null;
    target.shader = null;
    target.bSignIn = null;
    target.bAssistance = null;
  }
}
