/*
 * Wires the views of one DetailsAppointmentActivity layout into that activity's fields and later
 * clears them. The constructor looks up twelve views in the given root by resource id and stores
 * each one in its field on the target. unbind drops the target reference and nulls every one of
 * those fields, and it may run only once.
 */
package com.brisarix.telmex.ui.followup.DetailsAppointment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class DetailsAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; it becomes null after unbind, which is how a
   * second unbind call is detected.
   */
  private DetailsAppointmentActivity target;

  public DetailsAppointmentActivity_ViewBinding(DetailsAppointmentActivity target, View source) {
    this.target = target;

    // Each lookup is required: a view missing from source, or not of the given class, makes the
    // constructor fail, and the quoted field name shows which one in the error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.btnConfirmData = Utils.findRequiredViewAsType(source, R.id.btn_confirm_data, "field 'btnConfirmData'", Button.class);
    target.btnCallHim = Utils.findRequiredViewAsType(source, R.id.btn_call_info_technical, "field 'btnCallHim'", Button.class);
    target.orderFolio = Utils.findRequiredViewAsType(source, R.id.tv_order_folio, "field 'orderFolio'", TextView.class);
    target.confirmDate = Utils.findRequiredViewAsType(source, R.id.tv_confirm_date, "field 'confirmDate'", TextView.class);
    target.confirmHour = Utils.findRequiredViewAsType(source, R.id.tv_confirm_hour, "field 'confirmHour'", TextView.class);
    target.clientName = Utils.findRequiredViewAsType(source, R.id.tv_client_name, "field 'clientName'", TextView.class);
    // contactPhone and contactPhoneNumber are separate fields bound to different ids,
    // tv_contact_number and tv_contact_phone.
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contact_number, "field 'contactPhone'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'contactName'", TextView.class);
    target.contactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_contact_phone, "field 'contactPhoneNumber'", TextView.class);
    target.orderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'orderType'", TextView.class);
    target.contactData = Utils.findRequiredViewAsType(source, R.id.lnl_contact_data, "field 'contactData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the member before nulling the fields, so a repeated
    // call hits the null check and throws IllegalStateException.
    DetailsAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnConfirmData = null;
    target.btnCallHim = null;
    target.orderFolio = null;
    target.confirmDate = null;
    target.confirmHour = null;
    target.clientName = null;
    target.contactPhone = null;
    target.contactName = null;
    target.contactPhoneNumber = null;
    target.orderType = null;
    target.contactData = null;
  }
}
