/*
 * Binds three views from a fragment's layout onto its fields, each looked up by id and checked
 * against its expected type, and clears those fields again on unbind so the fragment stops holding
 * the views.
 */
package com.brisarix.telmex.ui.myservices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class MyServicesFragment_ViewBinding implements Unbinder {
  private MyServicesFragment target;

  public MyServicesFragment_ViewBinding(MyServicesFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing from the layout or the view is not
    // of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.scPaperless = Utils.findRequiredViewAsType(source, R.id.sc_paperless, "field 'scPaperless'", SwitchCompat.class);
    target.tvPaperlessInProgress = Utils.findRequiredViewAsType(source, R.id.tv_paperless_in_progress, "field 'tvPaperlessInProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyServicesFragment target = this.target;
    // Nulling target below makes a second unbind reach this throw, so each binding can be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scPaperless = null;
    target.tvPaperlessInProgress = null;
  }
}
