/*
 * Attaches the icon, title, message container and accept button of an EmergentResponseActivity to
 * views found under a source view, and detaches them in unbind. The activity's fields are valid
 * only between these two calls.
 */
package com.brisarix.telmex.ui.emergentresponse;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class EmergentResponseActivity_ViewBinding implements Unbinder {
  private EmergentResponseActivity target;

  public EmergentResponseActivity_ViewBinding(EmergentResponseActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_response_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_response_title, "field 'tvTitle'", TextView.class);
    // A FrameLayout is required here, and a view of any other type with this id makes the lookup
    // throw.
    target.flMessageContainer = Utils.findRequiredViewAsType(source, R.id.fl_message_container, "field 'flMessageContainer'", FrameLayout.class);
    target.bResponse = Utils.findRequiredViewAsType(source, R.id.b_response_accept, "field 'bResponse'", Button.class);
  }

  @Override
  public void unbind() {
    EmergentResponseActivity target = this.target;
    // Clearing twice throws, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.flMessageContainer = null;
    target.bResponse = null;
  }
}
