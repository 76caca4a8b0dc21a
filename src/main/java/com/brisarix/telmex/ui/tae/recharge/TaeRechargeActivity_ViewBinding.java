/*
 * Hooks a TaeRechargeActivity to its views. The constructor assigns the toolbar, tab strip, a
 * plain view, the step pager and the assistance button from the source root by id. Unbind nulls
 * the same five fields.
 */
package com.brisarix.telmex.ui.tae.recharge;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.CustomViewPager;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class TaeRechargeActivity_ViewBinding implements Unbinder {
  private TaeRechargeActivity target;

  public TaeRechargeActivity_ViewBinding(TaeRechargeActivity target, View source) {
    this.target = target;

    // The field named toolbar is read from the appbar id and cast to Toolbar, so that id must
    // point at a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tl_tae_recharge, "field 'tabs'", TabLayout.class);
    // This one is looked up untyped, so any kind of View satisfies it.
    target.view = Utils.findRequiredView(source, R.id.v_tae_recharge, "field 'view'");
    target.pager = Utils.findRequiredViewAsType(source, R.id.vp_tae_recharge_steps, "field 'pager'", CustomViewPager.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    TaeRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabs = null;
    target.view = null;
    target.pager = null;
    target.bAssistance = null;
  }
}
