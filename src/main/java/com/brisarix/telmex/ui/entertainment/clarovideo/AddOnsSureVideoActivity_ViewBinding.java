/*
 * Binds a list screen's toolbar, assistance button and RecyclerView into its activity, and clears
 * them on unbind. The RecyclerView is only located here; nothing in this class sets its adapter or
 * layout manager.
 */
package com.brisarix.telmex.ui.entertainment.clarovideo;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

public class AddOnsSureVideoActivity_ViewBinding implements Unbinder {
  private AddOnsSureVideoActivity target;

  public AddOnsSureVideoActivity_ViewBinding(AddOnsSureVideoActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.rvAddOns = Utils.findRequiredViewAsType(source, R.id.rv_add_ons, "field 'rvAddOns'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddOnsSureVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is nulled, a second unbind throws IllegalStateException instead of clearing the
    // fields twice.
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.rvAddOns = null;
  }
}
