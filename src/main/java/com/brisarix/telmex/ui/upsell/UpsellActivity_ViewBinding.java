/*
 * Attaches the views of one inflated layout to an UpsellActivity's fields: the constructor fetches
 * each id from the given root as a required view of the stated type and assigns it, and unbind
 * clears the same fields. The fields fall into groups: the views named Actual, the offer
 * RecyclerView, the checkboxes, two TabLayouts, and price and detail texts. A missing or mistyped
 * view throws during construction, and unbind may be called only once.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class UpsellActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks a binding already released.
   */
  private UpsellActivity target;

  /**
   * source has to contain every id listed; lookups stop at the first missing one, and the
   * exception names the field.
   */
  public UpsellActivity_ViewBinding(UpsellActivity target, View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    // The field named toolbar is read from the appbar id, so that view must be a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tvActualMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_actual_megas, "field 'tvActualMegas'", TextView.class);
    target.tvActualAmount = Utils.findRequiredViewAsType(source, R.id.tv_upsell_actual_amount, "field 'tvActualAmount'", TextView.class);
    target.tvActualLines = Utils.findRequiredViewAsType(source, R.id.tv_upsell_actual_lines, "field 'tvActualLines'", TextView.class);
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    target.rvOffers = Utils.findRequiredViewAsType(source, R.id.rv_upsell_offers, "field 'rvOffers'", RecyclerView.class);
    // Seven ImageViews follow, one per service name; each id must exist in the layout for
    // construction to succeed.
    target.ivActualNetflix = Utils.findRequiredViewAsType(source, R.id.iv_upsell_actual_netflix, "field 'ivActualNetflix'", ImageView.class);
    target.ivActualDisney = Utils.findRequiredViewAsType(source, R.id.iv_upsell_actual_disney_plus, "field 'ivActualDisney'", ImageView.class);
    target.ivActualStar = Utils.findRequiredViewAsType(source, R.id.iv_upsell_actual_star, "field 'ivActualStar'", ImageView.class);
    target.ivActualHbo = Utils.findRequiredViewAsType(source, R.id.iv_upsell_actual_hbo, "field 'ivActualHbo'", ImageView.class);
    target.ivActualAmazon = Utils.findRequiredViewAsType(source, R.id.iv_upsell_actual_amazon, "field 'ivActualAmazon'", ImageView.class);
    target.ivActualFormula = Utils.findRequiredViewAsType(source, R.id.iv_actual_formula, "field 'ivActualFormula'", ImageView.class);
    target.ivActualClaroVideo = Utils.findRequiredViewAsType(source, R.id.iv_upsell_actual_claro_video, "field 'ivActualClaroVideo'", ImageView.class);
    // The id is spelled layaut_combo in the resources, so a rename there must be matched here.
    target.lyCombo = Utils.findRequiredViewAsType(source, R.id.layaut_combo, "field 'lyCombo'", LinearLayout.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_upsell_plus, "field 'ivPlus'", ImageView.class);
    // Six CheckBoxes follow, one fewer than the ImageViews above: none is bound for the ClaroVideo
    // name.
    target.cbDisney = Utils.findRequiredViewAsType(source, R.id.cb_upsell_disney, "field 'cbDisney'", CheckBox.class);
    target.cbNetflix = Utils.findRequiredViewAsType(source, R.id.cb_upsell_netflix, "field 'cbNetflix'", CheckBox.class);
    target.cbStar = Utils.findRequiredViewAsType(source, R.id.cb_upsell_star, "field 'cbStar'", CheckBox.class);
    target.cbHbo = Utils.findRequiredViewAsType(source, R.id.cb_upsell_hbo, "field 'cbHbo'", CheckBox.class);
    target.cbAmazon = Utils.findRequiredViewAsType(source, R.id.cb_upsell_amazon, "field 'cbAmazon'", CheckBox.class);
    target.cbFormula = Utils.findRequiredViewAsType(source, R.id.cb_formula, "field 'cbFormula'", CheckBox.class);
    // tlUpsell and tlDisneyAnnual use distinct ids and so hold distinct TabLayout instances.
    target.tlUpsell = Utils.findRequiredViewAsType(source, R.id.tl_upsell, "field 'tlUpsell'", TabLayout.class);
    target.tlDisneyAnnual = Utils.findRequiredViewAsType(source, R.id.tl_disney_annual, "field 'tlDisneyAnnual'", TabLayout.class);
    target.tvPriceSelected = Utils.findRequiredViewAsType(source, R.id.tv_price_selected, "field 'tvPriceSelected'", TextView.class);
    target.tvDetailExhibition = Utils.findRequiredViewAsType(source, R.id.tv_detail_exhibition, "field 'tvDetailExhibition'", TextView.class);
    target.lyPromoDisneyAnnual = Utils.findRequiredViewAsType(source, R.id.ly_promo_disney_annual, "field 'lyPromoDisneyAnnual'", LinearLayout.class);
    target.tvActualDisneyAnnual = Utils.findRequiredViewAsType(source, R.id.tv_actual_disney_annual, "field 'tvActualDisneyAnnual'", TextView.class);
    target.tvGiftCardAmazon = Utils.findRequiredViewAsType(source, R.id.tv_gift_card_amazon, "field 'tvGiftCardAmazon'", TextView.class);
    // tvSymmetric reads id tv_upsell_symmetry, the same id UpsellOfferActivity binds as
    // tvUpsellSymmetric; each binding looks it up only under its own root.
    target.tvSymmetric = Utils.findRequiredViewAsType(source, R.id.tv_upsell_symmetry, "field 'tvSymmetric'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the fields can be cleared after this.target is reset.
    UpsellActivity target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field the constructor set is nulled here in the same order, so the activity keeps no
    // view after unbinding.
    target.bAssistance = null;
    target.toolbar = null;
    target.tvActualMegas = null;
    target.tvActualAmount = null;
    target.tvActualLines = null;
    target.tvBanner = null;
    target.rvOffers = null;
    target.ivActualNetflix = null;
    target.ivActualDisney = null;
    target.ivActualStar = null;
    target.ivActualHbo = null;
    target.ivActualAmazon = null;
    target.ivActualFormula = null;
    target.ivActualClaroVideo = null;
    target.lyCombo = null;
    target.ivPlus = null;
    target.cbDisney = null;
    target.cbNetflix = null;
    target.cbStar = null;
    target.cbHbo = null;
    target.cbAmazon = null;
    target.cbFormula = null;
    target.tlUpsell = null;
    target.tlDisneyAnnual = null;
    target.tvPriceSelected = null;
    target.tvDetailExhibition = null;
    target.lyPromoDisneyAnnual = null;
    target.tvActualDisneyAnnual = null;
    target.tvGiftCardAmazon = null;
    target.tvSymmetric = null;
  }
}
