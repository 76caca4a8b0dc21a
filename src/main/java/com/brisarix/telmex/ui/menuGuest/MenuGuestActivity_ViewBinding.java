/*
 * Wires MenuGuestActivity's toolbar, section layouts, option boxes and assistance button to views
 * found in source by id, and unbind nulls the same seven fields so the activity drops those
 * references. Every lookup is required, so the layout passed as source must contain all seven ids
 * with views of the listed classes, or construction throws.
 */
package com.brisarix.telmex.ui.menuGuest;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class MenuGuestActivity_ViewBinding implements Unbinder {
  private MenuGuestActivity target;

  public MenuGuestActivity_ViewBinding(MenuGuestActivity target, View source) {
    this.target = target;

    // The toolbar field is filled from the view with id appbar, which therefore has to be a
    // Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // The option boxes are typed as ConstraintLayout, so these ids must name ConstraintLayout
    // views even though the field names start with btn.
    target.btnDetailService = Utils.findRequiredViewAsType(source, R.id.box_detail_service, "field 'btnDetailService'", ConstraintLayout.class);
    target.llHome = Utils.findRequiredViewAsType(source, R.id.section_home, "field 'llHome'", LinearLayout.class);
    target.llbusiness = Utils.findRequiredViewAsType(source, R.id.section_business, "field 'llbusiness'", LinearLayout.class);
    target.btnShopsWifi = Utils.findRequiredViewAsType(source, R.id.box_shops_wifi, "field 'btnShopsWifi'", ConstraintLayout.class);
    target.btnFollowupReport = Utils.findRequiredViewAsType(source, R.id.box_followup_report, "field 'btnFollowupReport'", ConstraintLayout.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    MenuGuestActivity target = this.target;
    // Guards against a double release, since target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnDetailService = null;
    target.llHome = null;
    target.llbusiness = null;
    target.btnShopsWifi = null;
    target.btnFollowupReport = null;
    target.bAssistance = null;
  }
}
