/*
 * Binds the CoDi error screen's toolbar, assistance button, error description text and continue
 * button to the activity by resource ID. unbind nulls those same four fields. A missing or wrongly
 * typed view makes the constructor throw.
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

public class CodiPaymentErrorActivity_ViewBinding implements Unbinder {
  private CodiPaymentErrorActivity target;

  public CodiPaymentErrorActivity_ViewBinding(CodiPaymentErrorActivity target, View source) {
    this.target = target;

    // The toolbar field is filled from R.id.appbar, and btnContinue below comes from
    // R.id.btn_accept_error. The field names and IDs do not match one to one.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.tvErrorDescription = Utils.findRequiredViewAsType(source, R.id.tv_codi_error_description, "field 'tvErrorDescription'", TextView.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_accept_error, "field 'btnContinue'", Button.class);
  }

  @Override
  public void unbind() {
    CodiPaymentErrorActivity target = this.target;
    // After this, the binding holds no activity reference, and any later unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.tvErrorDescription = null;
    target.btnContinue = null;
  }
}
