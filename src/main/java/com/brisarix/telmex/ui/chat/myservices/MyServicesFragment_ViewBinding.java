/*
 * Sets the toolbar, paperless switch and in-progress text of a MyServicesFragment from a view
 * tree, and sets them back to null when unbound.
 */
package com.brisarix.telmex.ui.chat.myservices;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class MyServicesFragment_ViewBinding implements Unbinder {
  private MyServicesFragment target;

  /**
   * A missing id or a mismatched view type throws here, so the fragment's layout must hold all
   * three views.
   */
  public MyServicesFragment_ViewBinding(MyServicesFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.scPaperless = Utils.findRequiredViewAsType(source, R.id.sc_paperless, "field 'scPaperless'", SwitchCompat.class);
    target.tvPaperlessInProgress = Utils.findRequiredViewAsType(source, R.id.tv_paperless_in_progress, "field 'tvPaperlessInProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    MyServicesFragment target = this.target;
    // Setting target to null first makes a repeated unbind throw here instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scPaperless = null;
    target.tvPaperlessInProgress = null;
  }
}
