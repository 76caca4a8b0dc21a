/*
 * Binds a ServiceView's logo image and description text to views found under a source view, and
 * releases them in unbind. The constructor must run before the fields are used, and unbind works
 * only once.
 */
package com.brisarix.telmex.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ServiceView_ViewBinding implements Unbinder {
  private ServiceView target;

  public ServiceView_ViewBinding(ServiceView target, View source) {
    this.target = target;

    // Throws IllegalStateException naming this field if the id is missing or the view there is not
    // an ImageView.
    target.ivServiceLogo = Utils.findRequiredViewAsType(source, R.id.iv_service_logo, "field 'ivServiceLogo'", ImageView.class);
    target.tvServiceDescription = Utils.findRequiredViewAsType(source, R.id.tv_service_description, "field 'tvServiceDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServiceLogo = null;
    target.tvServiceDescription = null;
  }
}
