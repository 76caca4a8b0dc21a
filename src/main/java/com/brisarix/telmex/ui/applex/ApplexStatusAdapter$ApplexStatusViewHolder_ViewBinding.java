/*
 * Binds the child views of one ApplexStatusAdapter.ApplexStatusViewHolder row to the holder's
 * fields, looking each id up under the row's root view, and clears them on unbind. All ids are
 * required, so a row layout lacking any of them fails when this binding is built. Each holder gets
 * its own binding instance, and that instance can be unbound once.
 */
package com.brisarix.telmex.ui.applex;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ApplexStatusAdapter$ApplexStatusViewHolder_ViewBinding implements Unbinder {
  private ApplexStatusAdapter.ApplexStatusViewHolder target;

  public ApplexStatusAdapter$ApplexStatusViewHolder_ViewBinding(
      ApplexStatusAdapter.ApplexStatusViewHolder target, View source) {
    this.target = target;

    // findRequiredView returns a plain View with no cast, so the two line fields only need a View
    // type, though both ids must still exist in the row.
    target.view_line_top = Utils.findRequiredView(source, R.id.view_line_top, "field 'view_line_top'");
    target.view_line_bottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'view_line_bottom'");
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.tv_title_status = Utils.findRequiredViewAsType(source, R.id.tv_title_status, "field 'tv_title_status'", TextView.class);
    target.tv_description_status = Utils.findRequiredViewAsType(source, R.id.tv_description_status, "field 'tv_description_status'", TextView.class);
    // The three buttons are bound to separate ids, btn_first, btn_second and btn_third, and each
    // must be a Button or the cast check throws.
    target.btn_first = Utils.findRequiredViewAsType(source, R.id.btn_first, "field 'btn_first'", Button.class);
    target.btn_second = Utils.findRequiredViewAsType(source, R.id.btn_second, "field 'btn_second'", Button.class);
    target.ivTechnical = Utils.findRequiredViewAsType(source, R.id.iv_technical, "field 'ivTechnical'", ImageView.class);
    target.tvChangeAppointment = Utils.findRequiredViewAsType(source, R.id.tv_change_appointment, "field 'tvChangeAppointment'", TextView.class);
    target.tvCallHelp = Utils.findRequiredViewAsType(source, R.id.tv_call_help, "field 'tvCallHelp'", TextView.class);
    target.btnThird = Utils.findRequiredViewAsType(source, R.id.btn_third, "field 'btnThird'", Button.class);
  }

  @Override
  public void unbind() {
    ApplexStatusAdapter.ApplexStatusViewHolder target = this.target;
    // A second call finds the target already nulled and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields cleared here match those assigned in the constructor, one for one.
    target.view_line_top = null;
    target.view_line_bottom = null;
    target.iv_status = null;
    target.tv_title_status = null;
    target.tv_description_status = null;
    target.btn_first = null;
    target.btn_second = null;
    target.ivTechnical = null;
    target.tvChangeAppointment = null;
    target.tvCallHelp = null;
    target.btnThird = null;
  }
}
