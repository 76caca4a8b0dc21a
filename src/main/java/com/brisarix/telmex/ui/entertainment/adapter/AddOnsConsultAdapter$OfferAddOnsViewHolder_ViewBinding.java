/*
 * Connects the six views of an add-on row to the holder's fields, and later clears them. The
 * holder calls the constructor when it binds itself to its inflated item view, and each view is
 * looked up there by id. unbind nulls the same six fields and forgets the holder, so a second
 * unbind fails.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class AddOnsConsultAdapter$OfferAddOnsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run.
   */
  private AddOnsConsultAdapter.OfferAddOnsViewHolder target;

  public AddOnsConsultAdapter$OfferAddOnsViewHolder_ViewBinding(
      AddOnsConsultAdapter.OfferAddOnsViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so the layout
    // and these six fields must change together.
    target.ivOptions = Utils.findRequiredViewAsType(source, R.id.iv_add_ons,
        "field 'ivOptions'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description_add_ons,
        "field 'tvDescription'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_add_ons_price,
        "field 'tvPrice'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion,
        "field 'tvPromotion'", TextView.class);
    target.btnAddOns = Utils.findRequiredViewAsType(source, R.id.btn_add_ons,
        "field 'btnAddOns'", CheckBox.class);
    target.ivArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_arrow_down,
        "field 'ivArrowDown'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddOnsConsultAdapter.OfferAddOnsViewHolder target = this.target;
    // Because target is cleared before the fields, unbind can run only once; a repeat call reaches
    // this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOptions = null;
    target.tvDescription = null;
    target.tvPrice = null;
    target.tvPromotion = null;
    target.btnAddOns = null;
    target.ivArrowDown = null;
  }
}
