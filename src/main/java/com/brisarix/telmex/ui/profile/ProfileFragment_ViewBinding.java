/*
 * Binds every view that ProfileFragment marks with @BindView, and releases them all on unbind.
 * That covers the toolbar, the shader view, the update button, and six profile and three password
 * fields, each as a TextInputLayout with its TextInputEditText. The constructor fills the
 * fragment's fields directly. A missing ID or wrong view class throws there, so the
 * fragment_profile layout must keep all of these IDs. unbind nulls every field it set and can run
 * only once.
 */
package com.brisarix.telmex.ui.profile;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // shader uses findRequiredView with no type check, because the field is a plain View. A view
    // of any class with this ID is accepted.
    target.shader = Utils.findRequiredView(source, R.id.v_profile_shader, "field 'shader'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.tilLastName = Utils.findRequiredViewAsType(source, R.id.til_lastname, "field 'tilLastName'", TextInputLayout.class);
    target.tilBusiness = Utils.findRequiredViewAsType(source, R.id.til_business_name, "field 'tilBusiness'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.til_telephone_number, "field 'tilTelephoneNumber'", TextInputLayout.class);
    target.tilMobileNumber = Utils.findRequiredViewAsType(source, R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    target.tilCurrentPassword = Utils.findRequiredViewAsType(source, R.id.til_current_password, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.tilNewPassword = Utils.findRequiredViewAsType(source, R.id.til_new_password, "field 'tilNewPassword'", TextInputLayout.class);
    target.tilConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.til_confirm_new_password, "field 'tilConfirmNewPassword'", TextInputLayout.class);
    target.tietName = Utils.findRequiredViewAsType(source, R.id.tiet_name, "field 'tietName'", TextInputEditText.class);
    target.tietLastName = Utils.findRequiredViewAsType(source, R.id.tiet_lastname, "field 'tietLastName'", TextInputEditText.class);
    target.tietBusiness = Utils.findRequiredViewAsType(source, R.id.tiet_business_name, "field 'tietBusiness'", TextInputEditText.class);
    target.tietEmail = Utils.findRequiredViewAsType(source, R.id.tiet_email, "field 'tietEmail'", TextInputEditText.class);
    target.tietTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.tiet_telephone_number, "field 'tietTelephoneNumber'", TextInputEditText.class);
    target.tietMobileNumber = Utils.findRequiredViewAsType(source, R.id.tiet_mobile_number, "field 'tietMobileNumber'", TextInputEditText.class);
    target.tietCurrentPassword = Utils.findRequiredViewAsType(source, R.id.tiet_current_password, "field 'tietCurrentPassword'", TextInputEditText.class);
    target.tietNewPassword = Utils.findRequiredViewAsType(source, R.id.tiet_new_password, "field 'tietNewPassword'", TextInputEditText.class);
    target.tietConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.tiet_confirm_new_password, "field 'tietConfirmNewPassword'", TextInputEditText.class);
    target.bUpdatePassword = Utils.findRequiredViewAsType(source, R.id.b_update, "field 'bUpdatePassword'", Button.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field first makes a second unbind throw
    // IllegalStateException, instead of nulling fields again.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block, the fragment no longer references any view from the bound hierarchy. Its
    // streams or methods that read these fields would then fail on null.
    target.shader = null;
    target.toolbar = null;
    target.tilName = null;
    target.tilLastName = null;
    target.tilBusiness = null;
    target.tilEmail = null;
    target.tilTelephoneNumber = null;
    target.tilMobileNumber = null;
    target.tilCurrentPassword = null;
    target.tilNewPassword = null;
    target.tilConfirmNewPassword = null;
    target.tietName = null;
    target.tietLastName = null;
    target.tietBusiness = null;
    target.tietEmail = null;
    target.tietTelephoneNumber = null;
    target.tietMobileNumber = null;
    target.tietCurrentPassword = null;
    target.tietNewPassword = null;
    target.tietConfirmNewPassword = null;
    target.bUpdatePassword = null;
  }
}
