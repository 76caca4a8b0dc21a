/*
 * Generated ButterKnife binding that fills the twelve view fields of
 * EntertainmentHireAdapter.ViwHolder from an inflated row, and later clears them. Its constructor
 * runs inside ButterKnife.bind in the holder's constructor, so every field is set before the
 * holder reads any of them. unbind may run only once; a second call throws.
 */
package com.brisarix.telmex.ui.entertainment.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telmex.mitelmex.R;

public class EntertainmentHireAdapter$ViwHolder_ViewBinding implements Unbinder {
  private EntertainmentHireAdapter.ViwHolder target;

  public EntertainmentHireAdapter$ViwHolder_ViewBinding(EntertainmentHireAdapter.ViwHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // not in the row or the view is not of the given class. A layout change therefore fails when
    // the row is inflated, not later when the field is used.
    target.ivLogoService = Utils.findRequiredViewAsType(source, R.id.iv_logo_entertainment, "field 'ivLogoService'", ImageView.class);
    target.tvAmazonDescription = Utils.findRequiredViewAsType(source, R.id.tv_text_amazon_detail, "field 'tvAmazonDescription'", TextView.class);
    target.tvBy = Utils.findRequiredViewAsType(source, R.id.tv_by, "field 'tvBy'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvDescriptionClaro = Utils.findRequiredViewAsType(source, R.id.tv_description_free_claro, "field 'tvDescriptionClaro'", TextView.class);
    target.tvDescriptionService = Utils.findRequiredViewAsType(source, R.id.tv_text_description_service, "field 'tvDescriptionService'", TextView.class);
    target.lyContainerPrice = Utils.findRequiredViewAsType(source, R.id.ly_container_price, "field 'lyContainerPrice'", LinearLayout.class);
    target.tvPriceService = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPriceService'", TextView.class);
    target.btnHire = Utils.findRequiredViewAsType(source, R.id.btn_hire, "field 'btnHire'", Button.class);
    target.lyContainerPriceAnnual = Utils.findRequiredViewAsType(source, R.id.ly_container_disney_annual, "field 'lyContainerPriceAnnual'", LinearLayout.class);
    target.lyPrice_month = Utils.findRequiredViewAsType(source, R.id.ly_price_month, "field 'lyPrice_month'", LinearLayout.class);
    target.tvOr = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tvOr'", TextView.class);
  }

  @Override
  public void unbind() {
    EntertainmentHireAdapter.ViwHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind hits the null check above and throws
    // instead of running again.
    this.target = null;

    // These lines drop the holder's references to the row's views, so the holder no longer keeps
    // them alive.
    target.ivLogoService = null;
    target.tvAmazonDescription = null;
    target.tvBy = null;
    target.tvMonth = null;
    target.tvDescriptionClaro = null;
    target.tvDescriptionService = null;
    target.lyContainerPrice = null;
    target.tvPriceService = null;
    target.btnHire = null;
    target.lyContainerPriceAnnual = null;
    target.lyPrice_month = null;
    target.tvOr = null;
  }
}
