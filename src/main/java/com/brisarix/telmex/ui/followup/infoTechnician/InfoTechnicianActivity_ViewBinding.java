/*
 * Connects each view field of InfoTechnicianActivity to the view with the matching id in source,
 * and unbind nulls those fields again. The class argument of each lookup sets the expected view
 * type: for example, btnCallTechnical must be an ImageView while btnCallInfoTechnical must be a
 * Button. Changing a field's type in the activity requires the matching class argument here to
 * change too.
 */
package com.brisarix.telmex.ui.followup.infoTechnician;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.CustomRatingBar;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class InfoTechnicianActivity_ViewBinding implements Unbinder {
  private InfoTechnicianActivity target;

  /**
   * Any missing id or mismatched type throws during construction, naming the field in the message.
   */
  public InfoTechnicianActivity_ViewBinding(InfoTechnicianActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.btnFollowRoute = Utils.findRequiredViewAsType(source, R.id.btn_follow_route, "field 'btnFollowRoute'", Button.class);
    target.btnCallTechnical = Utils.findRequiredViewAsType(source, R.id.btn_call_technical, "field 'btnCallTechnical'", ImageView.class);
    target.btnCallInfoTechnical = Utils.findRequiredViewAsType(source, R.id.btn_call_info_technical, "field 'btnCallInfoTechnical'", Button.class);
    target.technicianPhoto = Utils.findRequiredViewAsType(source, R.id.iv_technician_photo, "field 'technicianPhoto'", ImageView.class);
    target.technicianName = Utils.findRequiredViewAsType(source, R.id.txt_technician_name, "field 'technicianName'", TextView.class);
    target.technicianZone = Utils.findRequiredViewAsType(source, R.id.txt_technician_zone, "field 'technicianZone'", TextView.class);
    target.technicianScore = Utils.findRequiredViewAsType(source, R.id.txt_number_score, "field 'technicianScore'", TextView.class);
    target.callContainer = Utils.findRequiredViewAsType(source, R.id.call_container, "field 'callContainer'", FrameLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line_gide_1, "field 'line'", TextView.class);
    // The score appears twice: as text in technicianScore and as a CustomRatingBar here, bound
    // from different ids.
    target.ratingBarTechnicianScore = Utils.findRequiredViewAsType(source, R.id.technician_score, "field 'ratingBarTechnicianScore'", CustomRatingBar.class);
  }

  /**
   * Calling this twice throws IllegalStateException, because target is null after the first call.
   */
  @Override
  public void unbind() {
    InfoTechnicianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnFollowRoute = null;
    target.btnCallTechnical = null;
    target.btnCallInfoTechnical = null;
    target.technicianPhoto = null;
    target.technicianName = null;
    target.technicianZone = null;
    target.technicianScore = null;
    target.callContainer = null;
    target.line = null;
    target.ratingBarTechnicianScore = null;
  }
}
