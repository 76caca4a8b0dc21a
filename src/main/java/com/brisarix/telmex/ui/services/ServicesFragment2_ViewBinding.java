/*
 * Binds ServicesFragment2's toolbar and rvServices fields to the views with ids appbar and
 * rv_services under source, throwing if either is absent or has another type. unbind clears both
 * fields and may run only once.
 */
package com.brisarix.telmex.ui.services;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ServicesFragment2_ViewBinding implements Unbinder {
  private ServicesFragment2 target;

  public ServicesFragment2_ViewBinding(ServicesFragment2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.rvServices = Utils.findRequiredViewAsType(source, R.id.rv_services, "field 'rvServices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServicesFragment2 target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvServices = null;
  }
}
