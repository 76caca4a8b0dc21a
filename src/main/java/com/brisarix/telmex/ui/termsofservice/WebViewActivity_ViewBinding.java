/*
 * Looks up WebViewActivity's toolbar, web view, unreachable-URL text and assistance button by id
 * within the given view and writes them into the activity's fields. unbind nulls those fields
 * again. All four views must be present in source when the constructor runs, and unbind works only
 * once.
 */
package com.brisarix.telmex.ui.termsofservice;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this lookup throw, naming the quoted field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbMainView = Utils.findRequiredViewAsType(source, R.id.wb_main_view, "field 'wbMainView'", WebView.class);
    target.tvUrlUnreachable = Utils.findRequiredViewAsType(source, R.id.tv_url_unreachable, "field 'tvUrlUnreachable'", TextView.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // this.target is cleared on the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wbMainView = null;
    target.tvUrlUnreachable = null;
    target.bAssistance = null;
  }
}
