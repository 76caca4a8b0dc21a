/*
 * Assigns the four views EmergentFragment uses by looking each one up in source by id and type.
 * unbind clears those fields again, and it may run only once before it throws
 * IllegalStateException.
 */
package com.brisarix.telmex.ui.mainview;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

public class EmergentFragment_ViewBinding implements Unbinder {
  private EmergentFragment target;

  public EmergentFragment_ViewBinding(EmergentFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw with an error naming the
    // field.
    target.bResponse = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.b_response_accept, "field 'bResponse'", Button.class);
    target.ivIcon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_response_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_response_title, "field 'tvTitle'", TextView.class);
    target.flMessageContainer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_message_container, "field 'flMessageContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EmergentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bResponse = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.flMessageContainer = null;
  }
}
