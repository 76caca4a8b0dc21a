/*
 * Binds an AddressChangeActivity's toolbar, two text views, two editable fields and the button
 * leading to appointment scheduling, then releases them in unbind. The constructor requires all
 * six views in source. unbind nulls each field and the target, and a second call throws
 * IllegalStateException.
 */
package com.brisarix.telmex.ui.followup.addressChange;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class AddressChangeActivity_ViewBinding implements Unbinder {
  private AddressChangeActivity target;

  public AddressChangeActivity_ViewBinding(AddressChangeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
    target.txvTelmexNumber = Utils.findRequiredViewAsType(source, R.id.txt_telmex_number, "field 'txvTelmexNumber'", TextView.class);
    // The phone and e-mail inputs are bound as EditText, so the activity can read what the user
    // typed through these fields.
    target.edtxtPhoneUser = Utils.findRequiredViewAsType(source, R.id.edtxt_phone_user, "field 'edtxtPhoneUser'", EditText.class);
    target.edtxtEmailUser = Utils.findRequiredViewAsType(source, R.id.edtxt_email_user, "field 'edtxtEmailUser'", EditText.class);
    target.btnGoAppointment = Utils.findRequiredViewAsType(source, R.id.btn_go_schedule_appointment, "field 'btnGoAppointment'", Button.class);
  }

  @Override
  public void unbind() {
    AddressChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtUserName = null;
    target.txvTelmexNumber = null;
    target.edtxtPhoneUser = null;
    target.edtxtEmailUser = null;
    target.btnGoAppointment = null;
  }
}
