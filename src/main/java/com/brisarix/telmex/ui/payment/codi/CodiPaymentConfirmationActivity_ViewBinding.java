/*
 * Binds the five views of the CoDi confirmation screen into the activity's fields by resource ID,
 * and unbind sets them back to null. Each lookup must find a view of the stated class, or
 * construction throws. Unbinding a second time throws IllegalStateException.
 */
package com.brisarix.telmex.ui.payment.codi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class CodiPaymentConfirmationActivity_ViewBinding implements Unbinder {
  private CodiPaymentConfirmationActivity target;

  public CodiPaymentConfirmationActivity_ViewBinding(CodiPaymentConfirmationActivity target,
      View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", Toolbar.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
    // The field names differ from the layout IDs. tvAmount reads tv_month_payment, and
    // tvResendNotification reads tv_send_notification_payment. Renaming a layout ID means changing
    // it here as well.
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_month_payment, "field 'tvAmount'", TextView.class);
    target.tvResendNotification = Utils.findRequiredViewAsType(source, R.id.tv_send_notification_payment, "field 'tvResendNotification'", TextView.class);
  }

  @Override
  public void unbind() {
    CodiPaymentConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing fields is what makes a repeated unbind detectable.
    this.target = null;

    target.bAssistance = null;
    target.appbar = null;
    target.btnAccept = null;
    target.tvAmount = null;
    target.tvResendNotification = null;
  }
}
