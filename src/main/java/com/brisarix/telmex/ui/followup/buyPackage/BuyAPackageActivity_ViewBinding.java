/*
 * Binds the activity's toolbar and web view fields to views found by id under the given root view,
 * and nulls both fields again on unbind.
 */
package com.brisarix.telmex.ui.followup.buyPackage;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class BuyAPackageActivity_ViewBinding implements Unbinder {
  private BuyAPackageActivity target;

  public BuyAPackageActivity_ViewBinding(BuyAPackageActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_buy_a_package, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    BuyAPackageActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
