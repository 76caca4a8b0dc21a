/*
 * Binds the recover-password screen's toolbar, submit button, email input layout, email text field
 * and assistance button into the activity's fields from an inflated view, then nulls them on
 * unbind. The constructor must run before the activity uses those fields, and unbind runs once,
 * after which the binding drops its activity reference.
 */
package com.brisarix.telmex.ui.recoverpassword;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.bRecoverPassword = Utils.findRequiredViewAsType(source, R.id.b_recover_password, "field 'bRecoverPassword'", Button.class);
    // The fields named for email are bound to the ids for the username input layout and its text
    // field.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_forgot_pwd_username, "field 'tilEmail'", TextInputLayout.class);
    target.tietEmail = Utils.findRequiredViewAsType(source, R.id.tiet_forgot_pwd_username, "field 'tietEmail'", TextInputEditText.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.toolbar = null;
    target.bRecoverPassword = null;
    target.tilEmail = null;
    target.tietEmail = null;
    target.bAssistance = null;
  }
}
