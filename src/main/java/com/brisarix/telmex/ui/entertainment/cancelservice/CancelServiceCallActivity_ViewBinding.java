/*
 * Binds a number-entry screen's toolbar, assistance button, number text field and send button into
 * the activity, and releases them on unbind. The lookups search the view passed as source, so it
 * must contain all four ids. A missing view, or one of the wrong type, ends construction with an
 * exception.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class CancelServiceCallActivity_ViewBinding implements Unbinder {
  private CancelServiceCallActivity target;

  public CancelServiceCallActivity_ViewBinding(CancelServiceCallActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.etNumberUser = Utils.findRequiredViewAsType(source, R.id.et_number_user, "field 'etNumberUser'", EditText.class);
    target.btnSendNumber = Utils.findRequiredViewAsType(source, R.id.btn_send_number, "field 'btnSendNumber'", Button.class);
  }

  @Override
  public void unbind() {
    CancelServiceCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The member is cleared before the fields, so a second unbind call hits the guard above and
    // throws.
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.etNumberUser = null;
    target.btnSendNumber = null;
  }
}
