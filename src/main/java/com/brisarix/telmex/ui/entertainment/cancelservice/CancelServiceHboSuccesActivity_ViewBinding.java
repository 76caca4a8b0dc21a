/*
 * Binds a success screen's toolbar, assistance button, activation button and folio label into its
 * activity, then nulls them on unbind.
 */
package com.brisarix.telmex.ui.entertainment.cancelservice;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class CancelServiceHboSuccesActivity_ViewBinding implements Unbinder {
  private CancelServiceHboSuccesActivity target;

  public CancelServiceHboSuccesActivity_ViewBinding(CancelServiceHboSuccesActivity target,
      View source) {
    // Stored so unbind knows which activity to clear; after unbind it is null and acts as the
    // already-cleared marker.
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.btnActivateHbo = Utils.findRequiredViewAsType(source, R.id.btn_activate_hbo, "field 'btnActivateHbo'", Button.class);
    target.tvFolio = Utils.findRequiredViewAsType(source, R.id.tv_folio, "field 'tvFolio'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelServiceHboSuccesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the member before the fields makes a repeated call throw rather than pass silently.
    // Nulling the fields stops the activity from holding views after unbinding.
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.btnActivateHbo = null;
    target.tvFolio = null;
  }
}
