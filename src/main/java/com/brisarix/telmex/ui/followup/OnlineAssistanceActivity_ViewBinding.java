/*
 * Binds the single toolbar view of an OnlineAssistanceActivity from the given root into the
 * activity. unbind nulls that field and the target reference, and it throws if called a second
 * time.
 */
package com.brisarix.telmex.ui.followup;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class OnlineAssistanceActivity_ViewBinding implements Unbinder {
  private OnlineAssistanceActivity target;

  public OnlineAssistanceActivity_ViewBinding(OnlineAssistanceActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    OnlineAssistanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
