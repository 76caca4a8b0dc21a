/*
 * Sets the four view fields of a WatsonActivity from a view tree and sets them back to null when
 * unbound.
 */
package com.brisarix.telmex.ui.chat;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class WatsonActivity_ViewBinding implements Unbinder {
  private WatsonActivity target;

  /**
   * Each lookup throws if the id is absent or its view is not of the stated type, so the layout
   * must contain all four views.
   */
  public WatsonActivity_ViewBinding(WatsonActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wbMainView = Utils.findRequiredViewAsType(source, R.id.wb_main_view, "field 'wbMainView'", WebView.class);
    target.tvUrlUnreachable = Utils.findRequiredViewAsType(source, R.id.tv_url_unreachable, "field 'tvUrlUnreachable'", TextView.class);
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
  }

  @Override
  public void unbind() {
    WatsonActivity target = this.target;
    // Because target is set to null before the fields, a second unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.wbMainView = null;
    target.tvUrlUnreachable = null;
    target.bAssistance = null;
  }
}
