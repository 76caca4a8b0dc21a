/*
 * Connects a BigServiceViewHolder to the views of its inflated row. The constructor looks up seven
 * views under source by id and stores each one in the matching holder field, and unbind undoes
 * that. Utils.findRequiredViewAsType throws when an id is absent or the view has another type, and
 * its message names the field, so the row layout must contain every id listed here.
 */
package com.brisarix.telmex.ui.services;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class ServiceAdapter2$BigServiceViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can clear the holder's fields; it becomes null after the first
   * unbind.
   */
  private ServiceAdapter2.BigServiceViewHolder target;

  public ServiceAdapter2$BigServiceViewHolder_ViewBinding(ServiceAdapter2.BigServiceViewHolder target,
      View source) {
    this.target = target;

    // The order of lookups does not matter, but every one is required, including both cards and
    // both pairs of texts.
    target.tvService1Title = Utils.findRequiredViewAsType(source, R.id.tv_service_1_title, "field 'tvService1Title'", TextView.class);
    target.tvService1Description = Utils.findRequiredViewAsType(source, R.id.tv_service_1_description, "field 'tvService1Description'", TextView.class);
    target.cvService1 = Utils.findRequiredViewAsType(source, R.id.cv_service_1, "field 'cvService1'", CardView.class);
    target.cvService2 = Utils.findRequiredViewAsType(source, R.id.cv_service_2, "field 'cvService2'", CardView.class);
    target.tvService2Title = Utils.findRequiredViewAsType(source, R.id.tv_service_2_title, "field 'tvService2Title'", TextView.class);
    target.tvService2Description = Utils.findRequiredViewAsType(source, R.id.tv_service_2_description, "field 'tvService2Description'", TextView.class);
    target.ivServiceImage = Utils.findRequiredViewAsType(source, R.id.iv_service_image, "field 'ivServiceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceAdapter2.BigServiceViewHolder target = this.target;
    // Checked before anything is cleared, so a second unbind fails loudly instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvService1Title = null;
    target.tvService1Description = null;
    target.cvService1 = null;
    target.cvService2 = null;
    target.tvService2Title = null;
    target.tvService2Description = null;
    target.ivServiceImage = null;
  }
}
