/*
 * Binds and releases the seven views of FollowUpSimpleStatusHolder. The constructor looks up each
 * view in source by id and assigns it to the matching holder field, and unbind sets the same
 * fields back to null so the holder no longer references them.
 */
package com.brisarix.telmex.ui.loggedinfollowup;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class FollowUpSimpleStatusHolder_ViewBinding implements Unbinder {
  private FollowUpSimpleStatusHolder target;

  public FollowUpSimpleStatusHolder_ViewBinding(FollowUpSimpleStatusHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, and the quoted field name appears in that error.
    target.tvFollowUpFolio = Utils.findRequiredViewAsType(source, R.id.tv_folio, "field 'tvFollowUpFolio'", TextView.class);
    target.tvFollowUpFolioStatus = Utils.findRequiredViewAsType(source, R.id.tv_folio_state, "field 'tvFollowUpFolioStatus'", TextView.class);
    target.tvFollowUpFolioDescription = Utils.findRequiredViewAsType(source, R.id.tv_folio_description, "field 'tvFollowUpFolioDescription'", TextView.class);
    target.bCall = Utils.findRequiredViewAsType(source, R.id.b_call, "field 'bCall'", Button.class);
    target.bChat = Utils.findRequiredViewAsType(source, R.id.b_chat, "field 'bChat'", Button.class);
    target.tvRescheduleLabel = Utils.findRequiredViewAsType(source, R.id.tv_reschedule_label, "field 'tvRescheduleLabel'", TextView.class);
    target.bReschedule = Utils.findRequiredViewAsType(source, R.id.b_reschedule, "field 'bReschedule'", Button.class);
  }

  @Override
  public void unbind() {
    FollowUpSimpleStatusHolder target = this.target;
    // A binding can be released only once; a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFollowUpFolio = null;
    target.tvFollowUpFolioStatus = null;
    target.tvFollowUpFolioDescription = null;
    target.bCall = null;
    target.bChat = null;
    target.tvRescheduleLabel = null;
    target.bReschedule = null;
  }
}
