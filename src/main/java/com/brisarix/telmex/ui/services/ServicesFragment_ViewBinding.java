/*
 * Binds ServicesFragment's four view fields (the toolbar, both pagers and the tab layout) to their
 * ids under source, and every lookup is required and type-checked. ServicesFragment.O0 gets an
 * instance of this class back from ButterKnife.bind and keeps it as unbinder.
 */
package com.brisarix.telmex.ui.services;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.custom.CustomViewPager;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ServicesFragment_ViewBinding implements Unbinder {
  private ServicesFragment target;

  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.vpServicesImages = Utils.findRequiredViewAsType(source, R.id.vp_services_images, "field 'vpServicesImages'", ViewPager.class);
    // The view with id vp_services must be a CustomViewPager, not just any ViewPager, or the type
    // check fails.
    target.vpServices = Utils.findRequiredViewAsType(source, R.id.vp_services, "field 'vpServices'", CustomViewPager.class);
    target.tlServices = Utils.findRequiredViewAsType(source, R.id.tl_services, "field 'tlServices'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ServicesFragment target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.vpServicesImages = null;
    target.vpServices = null;
    target.tlServices = null;
  }
}
