/*
 * Wires FollowUpFragment's toolbar, three text labels and three tappable container boxes from the
 * inflated root into the fragment's fields, and clears them again in unbind. FollowUpFragment
 * keeps the unbinder that ButterKnife.bind returns for this fragment.
 */
package com.brisarix.telmex.ui.followup;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FollowUpFragment_ViewBinding implements Unbinder {
  private FollowUpFragment target;

  public FollowUpFragment_ViewBinding(FollowUpFragment target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes binding fail, with the field name given in
    // the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.txvReportFailure = Utils.findRequiredViewAsType(source, R.id.txt_report_failure, "field 'txvReportFailure'", TextView.class);
    target.txvHomeChange = Utils.findRequiredViewAsType(source, R.id.txt_home_change, "field 'txvHomeChange'", TextView.class);
    target.txvFollowUpReport = Utils.findRequiredViewAsType(source, R.id.txt_follow_up_report, "field 'txvFollowUpReport'", TextView.class);
    // The three boxes are ConstraintLayouts, and FollowUpFragment subscribes its click streams to
    // them.
    target.btnReportFailure = Utils.findRequiredViewAsType(source, R.id.box_report_failure, "field 'btnReportFailure'", ConstraintLayout.class);
    target.btnHomeChange = Utils.findRequiredViewAsType(source, R.id.box_home_change, "field 'btnHomeChange'", ConstraintLayout.class);
    target.btnFollowUpReport = Utils.findRequiredViewAsType(source, R.id.box_follow_up_report, "field 'btnFollowUpReport'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call throws
    // IllegalStateException.
    FollowUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txvReportFailure = null;
    target.txvHomeChange = null;
    target.txvFollowUpReport = null;
    target.btnReportFailure = null;
    target.btnHomeChange = null;
    target.btnFollowUpReport = null;
  }
}
