/*
 * Binds only the toolbar and the assistance button of the target hire activity from a source view
 * by resource id. Unbind nulls both fields and drops the target reference.
 */
package com.brisarix.telmex.ui.entertainment.hireservice;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class HireServiceNetflixActivity_ViewBinding implements Unbinder {
  private HireServiceNetflixActivity target;

  public HireServiceNetflixActivity_ViewBinding(HireServiceNetflixActivity target, View source) {
    this.target = target;

    // The toolbar field is filled from the appbar id. The description string passed to each lookup
    // names the field in any error that lookup raises.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    HireServiceNetflixActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
  }
}
