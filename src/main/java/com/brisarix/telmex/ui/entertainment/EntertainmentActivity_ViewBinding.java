/*
 * Binds the toolbar, assistance button, tab layout, bottom text and pager of an
 * EntertainmentActivity from the view passed in, and clears them on unbind. AssistanceButton and
 * CustomViewPager are the app's own view classes, so the views at those ids must be instances of
 * them or the binding throws.
 */
package com.brisarix.telmex.ui.entertainment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.CustomViewPager;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class EntertainmentActivity_ViewBinding implements Unbinder {
  private EntertainmentActivity target;

  public EntertainmentActivity_ViewBinding(EntertainmentActivity target, View source) {
    this.target = target;

    // The view with the id appbar must itself be a Toolbar, because it is cast to that class here.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.assistanceButton = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'assistanceButton'", AssistanceButton.class);
    target.tlEntertainment = Utils.findRequiredViewAsType(source, R.id.tl_entertainment, "field 'tlEntertainment'", TabLayout.class);
    target.tvBottomShow = Utils.findRequiredViewAsType(source, R.id.tv_best_entertainment, "field 'tvBottomShow'", TextView.class);
    target.viewPagerEntertainment = Utils.findRequiredViewAsType(source, R.id.vp_entertainment, "field 'viewPagerEntertainment'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    EntertainmentActivity target = this.target;
    // Once cleared, this.target stays null, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.assistanceButton = null;
    target.tlEntertainment = null;
    target.tvBottomShow = null;
    target.viewPagerEntertainment = null;
  }
}
