/*
 * Binds the accept and talk-to-adviser views of a WithoutComplaintActivity, both typed as
 * TextView, and clears them in unbind, which may run only once.
 */
package com.brisarix.telmex.ui.followup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class WithoutComplaintActivity_ViewBinding implements Unbinder {
  private WithoutComplaintActivity target;

  public WithoutComplaintActivity_ViewBinding(WithoutComplaintActivity target, View source) {
    this.target = target;

    // If either id is missing from source, or is bound to a view that is not a TextView,
    // construction fails.
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btn_accept, "field 'btnAccept'", TextView.class);
    target.btnTalkAdviser = Utils.findRequiredViewAsType(source, R.id.btn_talk_adviser, "field 'btnTalkAdviser'", TextView.class);
  }

  @Override
  public void unbind() {
    WithoutComplaintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAccept = null;
    target.btnTalkAdviser = null;
  }
}
