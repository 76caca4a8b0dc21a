/*
 * Binds ProfileWebFragment's toolbar and WebView by id from the inflated layout, failing if either
 * view is missing. unbind nulls both fields, and because target is cleared first, a second unbind
 * throws.
 */
package com.brisarix.telmex.ui.profileweb;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ProfileWebFragment_ViewBinding implements Unbinder {
  private ProfileWebFragment target;

  public ProfileWebFragment_ViewBinding(ProfileWebFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_main_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ProfileWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
