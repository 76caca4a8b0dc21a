/*
 * Binds the toolbar and WebView of a TelcelPaymentFragment's inflated view to its fields and
 * clears them on unbind, which may run once; a second call throws.
 */
package com.brisarix.telmex.ui.telcel;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class TelcelPaymentFragment_ViewBinding implements Unbinder {
  private TelcelPaymentFragment target;

  public TelcelPaymentFragment_ViewBinding(TelcelPaymentFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wb_main_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    TelcelPaymentFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling both fields lets the fragment drop its view references once unbound.
    target.toolbar = null;
    target.webView = null;
  }
}
