/*
 * Wires a cancellation-confirmation screen's toolbar, assistance button and accept button into the
 * activity's fields from the given root view, and clears them again in unbind. The constructor
 * must finish before the activity reads those fields. unbind may run once only: a second call
 * throws because target is already null.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class CancelConfirmationCallActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; a null value marks the bindings as already cleared.
   */
  private CancelConfirmationCallActivity target;

  public CancelConfirmationCallActivity_ViewBinding(CancelConfirmationCallActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", Button.class);
  }

  @Override
  public void unbind() {
    CancelConfirmationCallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.btnAccept = null;
  }
}
