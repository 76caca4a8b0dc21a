/*
 * Connects the logo, the options icon and the name label of a service row to the holder's fields,
 * and nulls them on unbind. Each lookup throws when the layout lacks the id or the view has
 * another type.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class EntertainmentConsultAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EntertainmentConsultAdapter.ViewHolder target;

  public EntertainmentConsultAdapter$ViewHolder_ViewBinding(EntertainmentConsultAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivLogoConsult = Utils.findRequiredViewAsType(source, R.id.iv_logo_service_consult, "field 'ivLogoConsult'", ImageView.class);
    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_options, "field 'ivOptions'", ImageView.class);
    target.tvGoService = Utils.findRequiredViewAsType(source, R.id.tv_detail_devices, "field 'tvGoService'", TextView.class);
  }

  @Override
  public void unbind() {
    EntertainmentConsultAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.ivLogoConsult = null;
    target.ivOptions = null;
    target.tvGoService = null;
  }
}
