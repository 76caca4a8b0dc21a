/*
 * Binds only the toolbar and the assistance button of the target hire activity from a source view
 * by resource id, keeping the target until unbind nulls both fields.
 */
package com.brisarix.telmex.ui.entertainment.hireservice;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HireServiceHboMaxActivity_ViewBinding implements Unbinder {
  private HireServiceHboMaxActivity target;

  public HireServiceHboMaxActivity_ViewBinding(HireServiceHboMaxActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    HireServiceHboMaxActivity target = this.target;
    // target is null after a first unbind, so a second call throws here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
  }
}
