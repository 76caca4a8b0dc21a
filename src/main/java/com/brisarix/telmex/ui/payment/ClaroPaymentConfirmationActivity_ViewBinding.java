/*
 * Binds the result screen's views: a result image, a title and a message, four value texts each
 * paired with its own label text, and an accept button. All thirteen lookups run eagerly in the
 * constructor and throw IllegalStateException on the first missing or mistyped view. Unbind clears
 * the same fields and may run only once.
 */
package com.brisarix.telmex.ui.payment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ClaroPaymentConfirmationActivity_ViewBinding implements Unbinder {
  private ClaroPaymentConfirmationActivity target;

  public ClaroPaymentConfirmationActivity_ViewBinding(ClaroPaymentConfirmationActivity target,
      View source) {
    this.target = target;

    // In this activity the Toolbar field is named appbar, unlike the toolbar field in the other
    // bindings, though it reads the same appbar id.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", Toolbar.class);
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_claro_pay_result, "field 'ivResult'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_message, "field 'tvMessage'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_phone, "field 'tvPhone'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_amount, "field 'tvAmount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_date, "field 'tvDate'", TextView.class);
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_auth, "field 'tvAuth'", TextView.class);
    // Labels have their own ids and fields, separate from the value views above; for example, the
    // phone label is tv_claro_pay_phone_label while its value is tv_claro_pay_phone.
    target.tvLabelPhone = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_phone_label, "field 'tvLabelPhone'", TextView.class);
    target.tvLabelAmount = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_amount_label, "field 'tvLabelAmount'", TextView.class);
    target.tvLabelDate = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_date_label, "field 'tvLabelDate'", TextView.class);
    target.tvLabelAuth = Utils.findRequiredViewAsType(source, R.id.tv_claro_pay_auth_label, "field 'tvLabelAuth'", TextView.class);
    target.bAccept = Utils.findRequiredViewAsType(source, R.id.b_claro_pay_accept, "field 'bAccept'", Button.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the instance field be cleared first, so calling unbind a second time
    // hits the null check and throws.
    ClaroPaymentConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.ivResult = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.tvPhone = null;
    target.tvAmount = null;
    target.tvDate = null;
    target.tvAuth = null;
    target.tvLabelPhone = null;
    target.tvLabelAmount = null;
    target.tvLabelDate = null;
    target.tvLabelAuth = null;
    target.bAccept = null;
  }
}
