/*
 * Binds the views of the upsell success screen's layout to fields of an UpsellSuccessActivity and
 * later releases them, using ButterKnife's Unbinder contract. The constructor looks up every view
 * by id in the given root view and stores it on the activity. unbind() then sets each of those
 * fields back to null and drops the reference to the activity. The two calls must come in that
 * order, and unbind() works only once per binding object.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.brisarix.telmex.ui.custom.AssistanceButton;
import com.brisarix.telmex.ui.custom.ServiceView;
import com.telmex.mitelmex.R;

import butterknife.internal.Utils;

public class UpsellSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind(); after that it is null, and unbind() uses
   * that to detect a second call.
   */
  private UpsellSuccessActivity target;

  /**
   * The source is the root view that holds the layout. Each lookup throws IllegalStateException if
   * an id is missing or the view is not of the expected class, so the layout must contain all 24
   * views or the constructor fails partway, leaving earlier fields already set.
   */
  public UpsellSuccessActivity_ViewBinding(UpsellSuccessActivity target, View source) {
    this.target = target;

    // The quoted text names the field and only shows up in the exception message when the lookup
    // fails.
    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    target.tvMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_megas, "field 'tvMegas'", TextView.class);
    target.tvLabelMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_label_megas, "field 'tvLabelMegas'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_upsell_new_plan_price, "field 'tvPrice'", TextView.class);
    target.tvFolio = Utils.findRequiredViewAsType(source, R.id.tv_upsell_folio, "field 'tvFolio'", TextView.class);
    target.bAccept = Utils.findRequiredViewAsType(source, R.id.b_upsell_accept, "field 'bAccept'", Button.class);
    // The six ServiceView fields here, plus svDisneyPlus2 further down, each need their own
    // distinct id; svDisneyPlus2 is bound to a separate sv_disney_2 view, not to sv_disney.
    target.svDisneyPlus = Utils.findRequiredViewAsType(source, R.id.sv_disney, "field 'svDisneyPlus'", ServiceView.class);
    target.svStar = Utils.findRequiredViewAsType(source, R.id.sv_star, "field 'svStar'", ServiceView.class);
    target.svNetflix = Utils.findRequiredViewAsType(source, R.id.sv_netflix, "field 'svNetflix'", ServiceView.class);
    target.svHboMax = Utils.findRequiredViewAsType(source, R.id.sv_hbo_max, "field 'svHboMax'", ServiceView.class);
    target.svAmazon = Utils.findRequiredViewAsType(source, R.id.sv_amazon, "field 'svAmazon'", ServiceView.class);
    target.svFormula = Utils.findRequiredViewAsType(source, R.id.sv_formula, "field 'svFormula'", ServiceView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_upsell_entertainment_description, "field 'tvDescription'", TextView.class);
    target.lyContainer = Utils.findRequiredViewAsType(source, R.id.ly_entertainment_2, "field 'lyContainer'", LinearLayout.class);
    target.btnUpdateCfdi = Utils.findRequiredViewAsType(source, R.id.btn_update_cfdi, "field 'btnUpdateCfdi'", Button.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'tvNumber'", TextView.class);
    target.clDetailDisneyAnnual = Utils.findRequiredViewAsType(source, R.id.cl_detail_disney_annual, "field 'clDetailDisneyAnnual'", ConstraintLayout.class);
    target.tvPricePackage = Utils.findRequiredViewAsType(source, R.id.tv_price_package, "field 'tvPricePackage'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    target.tvUpsellNewLabel = Utils.findRequiredViewAsType(source, R.id.tv_upsell_new_plan_label, "field 'tvUpsellNewLabel'", TextView.class);
    target.svDisneyPlus2 = Utils.findRequiredViewAsType(source, R.id.sv_disney_2, "field 'svDisneyPlus2'", ServiceView.class);
    // Unlike the others, this id is camel-case and its view is looked up as a CardView, so
    // changing the layout element's type breaks the cast check.
    target.clGiftCardAmazon = Utils.findRequiredViewAsType(source, R.id.clGiftCardAmazon, "field 'clGiftCardAmazon'", CardView.class);
    target.tvSymmetricUpsell = Utils.findRequiredViewAsType(source, R.id.tv_upsell_symmetric, "field 'tvSymmetricUpsell'", TextView.class);
  }

  @Override
  public void unbind() {
    UpsellSuccessActivity target = this.target;
    // A second unbind() on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer points to the activity
    // once unbind() has passed this check.
    this.target = null;

    // Each bound field is nulled so the activity keeps no references to the views after unbinding;
    // code in the activity that reads these fields afterwards gets null.
    target.bAssistance = null;
    target.toolbar = null;
    target.tvMegas = null;
    target.tvLabelMegas = null;
    target.tvPrice = null;
    target.tvFolio = null;
    target.bAccept = null;
    target.svDisneyPlus = null;
    target.svStar = null;
    target.svNetflix = null;
    target.svHboMax = null;
    target.svAmazon = null;
    target.svFormula = null;
    target.tvDescription = null;
    target.lyContainer = null;
    target.btnUpdateCfdi = null;
    target.tvNumber = null;
    target.clDetailDisneyAnnual = null;
    target.tvPricePackage = null;
    target.tvPriceTotal = null;
    target.tvUpsellNewLabel = null;
    target.svDisneyPlus2 = null;
    target.clGiftCardAmazon = null;
    target.tvSymmetricUpsell = null;
  }
}
