/*
 * Binds an UpsellErrorActivity's accept button, error title and description texts, assistance
 * button and toolbar from its inflated layout, and clears those five fields on a single allowed
 * unbind.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class UpsellErrorActivity_ViewBinding implements Unbinder {
  private UpsellErrorActivity target;

  public UpsellErrorActivity_ViewBinding(UpsellErrorActivity target, View source) {
    this.target = target;

    target.bAccept = Utils.findRequiredViewAsType(source, R.id.b_accept, "field 'bAccept'", Button.class);
    // The error texts come from ids prefixed tv_hbo_error, so this screen needs a layout that
    // defines them.
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_hbo_error_description, "field 'tvError'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_hbo_error_title, "field 'tvTitle'", TextView.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    UpsellErrorActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bAccept = null;
    target.tvError = null;
    target.tvTitle = null;
    target.assistanceButton = null;
    target.toolbar = null;
  }
}
