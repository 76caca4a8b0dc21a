package com.brisarix.telmex.ui.profile;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telmex.mitelmex.R;

import p1.d_2;

/**
 * Binds the profile fragment's twenty views. shader is bound without a class, so it stays a plain
 * View; all the others are typed.
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.shader = d_2.c(source, R.id.v_profile_shader, "field 'shader'");
    target.toolbar = d_2.d(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tilName = d_2.d(source, R.id.til_name, "field 'tilName'", TextInputLayout.class);
    target.tilLastName = d_2.d(source, R.id.til_lastname, "field 'tilLastName'", TextInputLayout.class);
    // Note the ids: til_business_name and til_lastname do not follow the field names exactly.
    target.tilBusiness = d_2.d(source, R.id.til_business_name, "field 'tilBusiness'", TextInputLayout.class);
    target.tilEmail = d_2.d(source, R.id.til_email, "field 'tilEmail'", TextInputLayout.class);
    target.tilTelephoneNumber = d_2.d(source, R.id.til_telephone_number, "field 'tilTelephoneNumber'", TextInputLayout.class);
    target.tilMobileNumber = d_2.d(source, R.id.til_mobile_number, "field 'tilMobileNumber'", TextInputLayout.class);
    target.tilCurrentPassword = d_2.d(source, R.id.til_current_password, "field 'tilCurrentPassword'", TextInputLayout.class);
    target.tilNewPassword = d_2.d(source, R.id.til_new_password, "field 'tilNewPassword'", TextInputLayout.class);
    target.tilConfirmNewPassword = d_2.d(source, R.id.til_confirm_new_password, "field 'tilConfirmNewPassword'", TextInputLayout.class);
    target.tietName = d_2.d(source, R.id.tiet_name, "field 'tietName'", TextInputEditText.class);
    target.tietLastName = d_2.d(source, R.id.tiet_lastname, "field 'tietLastName'", TextInputEditText.class);
    target.tietBusiness = d_2.d(source, R.id.tiet_business_name, "field 'tietBusiness'", TextInputEditText.class);
    target.tietEmail = d_2.d(source, R.id.tiet_email, "field 'tietEmail'", TextInputEditText.class);
    target.tietTelephoneNumber = d_2.d(source, R.id.tiet_telephone_number, "field 'tietTelephoneNumber'", TextInputEditText.class);
    target.tietMobileNumber = d_2.d(source, R.id.tiet_mobile_number, "field 'tietMobileNumber'", TextInputEditText.class);
    target.tietCurrentPassword = d_2.d(source, R.id.tiet_current_password, "field 'tietCurrentPassword'", TextInputEditText.class);
    target.tietNewPassword = d_2.d(source, R.id.tiet_new_password, "field 'tietNewPassword'", TextInputEditText.class);
    target.tietConfirmNewPassword = d_2.d(source, R.id.tiet_confirm_new_password, "field 'tietConfirmNewPassword'", TextInputEditText.class);
    // bUpdatePassword is bound to b_update. The fragment uses it to submit both profile and
    // password data.
    target.bUpdatePassword = d_2.d(source, R.id.b_update, "field 'bUpdatePassword'", Button.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // The target is cleared on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled. The fragment must not touch these views after unbinding.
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
