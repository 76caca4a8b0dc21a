/*
 * Looks up the assistance button in the given view tree when constructed and stores it in the
 * activity's field, while unbind() nulls both that field and the held activity reference, so
 * unbind() can only run once.
 */
package com.brisarix.telmex.ui.locator;

import android.view.View;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class LocatorActivity_ViewBinding implements Unbinder {
  private LocatorActivity target;

  public LocatorActivity_ViewBinding(LocatorActivity target, View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    LocatorActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.bAssistance = null;
  }
}
