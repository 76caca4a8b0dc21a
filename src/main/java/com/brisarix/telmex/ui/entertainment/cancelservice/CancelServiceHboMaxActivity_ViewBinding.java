/*
 * Binds a cancellation-options screen's toolbar, assistance button, three buttons (continue, chat,
 * call) and a price label into its activity, and clears them on unbind. Field names do not always
 * match ids: btnCall comes from btn_call_service. Construction must finish before the activity
 * reads these fields, and unbind may be called only once.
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

public class CancelServiceHboMaxActivity_ViewBinding implements Unbinder {
  private CancelServiceHboMaxActivity target;

  public CancelServiceHboMaxActivity_ViewBinding(CancelServiceHboMaxActivity target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout lacking any of these six ids, or holding one with
    // another view class, makes construction throw.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.btnContinue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btnContinue'", Button.class);
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_chat, "field 'btnChat'", Button.class);
    target.btnCall = Utils.findRequiredViewAsType(source, R.id.btn_call_service, "field 'btnCall'", Button.class);
    target.tvPriceHbo = Utils.findRequiredViewAsType(source, R.id.tv_price_hbo, "field 'tvPriceHbo'", TextView.class);
  }

  @Override
  public void unbind() {
    CancelServiceHboMaxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.btnContinue = null;
    target.btnChat = null;
    target.btnCall = null;
    target.tvPriceHbo = null;
  }
}
