/*
 * Binds only the toolbar and the assistance button of the target hire activity from a source view
 * by resource id. Unbind nulls both fields and drops the target.
 */
package com.brisarix.telmex.ui.entertainment.hireservice;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HireServiceDisneyActivity_ViewBinding implements Unbinder {
  private HireServiceDisneyActivity target;

  public HireServiceDisneyActivity_ViewBinding(HireServiceDisneyActivity target, View source) {
    this.target = target;

    // Both ids are required: a missing appbar or btn_assistance view, or one of another type,
    // makes the lookup throw IllegalStateException.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    HireServiceDisneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
  }
}
