/*
 * Binds a ServiceViewHolder to its one-card row in the same way: three views are looked up by id
 * under source and stored in the holder's title, description and image fields. Each view must
 * exist with the stated type, and unbind clears the fields again.
 */
package com.brisarix.telmex.ui.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ServiceAdapter2$ServiceViewHolder_ViewBinding implements Unbinder {
  private ServiceAdapter2.ServiceViewHolder target;

  public ServiceAdapter2$ServiceViewHolder_ViewBinding(ServiceAdapter2.ServiceViewHolder target,
      View source) {
    this.target = target;

    target.tvServiceTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_title, "field 'tvServiceTitle'", TextView.class);
    target.tvServiceDescription = Utils.findRequiredViewAsType(source, R.id.tv_service_description, "field 'tvServiceDescription'", TextView.class);
    target.ivServiceImage = Utils.findRequiredViewAsType(source, R.id.iv_service_image, "field 'ivServiceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceAdapter2.ServiceViewHolder target = this.target;
    // Once target is set to null below, any later call lands here and throws, so each binding can
    // be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceTitle = null;
    target.tvServiceDescription = null;
    target.ivServiceImage = null;
  }
}
