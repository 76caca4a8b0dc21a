/*
 * Wires the many views of an UpsellOfferActivity's layout into its fields and releases them on
 * unbind. The constructor looks up each id in the given root, checks its type and assigns it;
 * unbind resets the target reference and then nulls each field. The views come in groups: price
 * and megas texts with their _stroked counterparts, six ServiceView entries, ClaroVideo images,
 * extra info texts, and cards named for Disney annual and an Amazon gift card. Construction must
 * come after the layout is inflated, and unbind may run only once.
 */
package com.brisarix.telmex.ui.upsell;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class UpsellOfferActivity_ViewBinding implements Unbinder {
  /**
   * The only state; non-null means the fields below are live.
   */
  private UpsellOfferActivity target;

  /**
   * A missing id or a wrong view class aborts construction at that lookup, with the quoted field
   * name in the message.
   */
  public UpsellOfferActivity_ViewBinding(UpsellOfferActivity target, View source) {
    this.target = target;

    target.bAssistance = Utils.findRequiredViewAsType(source, R.id.btn_assistance, "field 'bAssistance'", AssistanceButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'toolbar'", Toolbar.class);
    // The tv_upsell_actual id fills tvActualService, so the field and id names differ here.
    target.tvActualService = Utils.findRequiredViewAsType(source, R.id.tv_upsell_actual, "field 'tvActualService'", TextView.class);
    target.tvPromoIndicator = Utils.findRequiredViewAsType(source, R.id.tv_upsell_promo_indicator, "field 'tvPromoIndicator'", TextView.class);
    target.tvMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_megas, "field 'tvMegas'", TextView.class);
    target.tvMegasLabel = Utils.findRequiredViewAsType(source, R.id.tv_upsell_label_megas, "field 'tvMegasLabel'", TextView.class);
    // Each _stroked id fills an Original field, pairing the megas, megas label and price with a
    // second text view.
    target.tvOriginalMegas = Utils.findRequiredViewAsType(source, R.id.tv_upsell_megas_stroked, "field 'tvOriginalMegas'", TextView.class);
    target.tvOriginalMegasLabel = Utils.findRequiredViewAsType(source, R.id.tv_upsell_label_megas_stroked, "field 'tvOriginalMegasLabel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_upsell_price, "field 'tvPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_upsell_price_stroked, "field 'tvOriginalPrice'", TextView.class);
    target.tvLines = Utils.findRequiredViewAsType(source, R.id.tv_upsell_lines, "field 'tvLines'", TextView.class);
    // tvPromoDescription is bound to tv_upsell_after_promo_price.
    target.tvPromoDescription = Utils.findRequiredViewAsType(source, R.id.tv_upsell_after_promo_price, "field 'tvPromoDescription'", TextView.class);
    target.tvLabelEntertainment = Utils.findRequiredViewAsType(source, R.id.tv_upsell_entertainment_label, "field 'tvLabelEntertainment'", TextView.class);
    target.ivEntertainment = Utils.findRequiredViewAsType(source, R.id.iv_entertainment, "field 'ivEntertainment'", ImageView.class);
    // Six ServiceView entries follow; the sv_hbo_max id fills svHbo and sv_disney fills
    // svDisneyPlus.
    target.svHbo = Utils.findRequiredViewAsType(source, R.id.sv_hbo_max, "field 'svHbo'", ServiceView.class);
    target.svDisneyPlus = Utils.findRequiredViewAsType(source, R.id.sv_disney, "field 'svDisneyPlus'", ServiceView.class);
    target.svNetflix = Utils.findRequiredViewAsType(source, R.id.sv_netflix, "field 'svNetflix'", ServiceView.class);
    target.svStar = Utils.findRequiredViewAsType(source, R.id.sv_star, "field 'svStar'", ServiceView.class);
    target.svAmazon = Utils.findRequiredViewAsType(source, R.id.sv_amazon, "field 'svAmazon'", ServiceView.class);
    target.svFormula = Utils.findRequiredViewAsType(source, R.id.sv_formula, "field 'svFormula'", ServiceView.class);
    target.ivClaroVideo2 = Utils.findRequiredViewAsType(source, R.id.iv_upsell_claro_video_2, "field 'ivClaroVideo2'", ImageView.class);
    target.ivClaroVideoTick = Utils.findRequiredViewAsType(source, R.id.iv_upsell_claro_video_tick, "field 'ivClaroVideoTick'", ImageView.class);
    // Bound with the untyped lookup, so any View class at id line2 is accepted.
    target.line = Utils.findRequiredView(source, R.id.line2, "field 'line'");
    target.bHire = Utils.findRequiredViewAsType(source, R.id.b_upsell_hire, "field 'bHire'", Button.class);
    target.tvUpsellServices = Utils.findRequiredViewAsType(source, R.id.tv_upsell_services, "field 'tvUpsellServices'", TextView.class);
    // The two extra ids go in reverse: extra_2 fills tvUpsellExtra and extra_1 fills tvLocalCalls.
    target.tvUpsellExtra = Utils.findRequiredViewAsType(source, R.id.tv_upsell_extra_2, "field 'tvUpsellExtra'", TextView.class);
    target.tvLocalCalls = Utils.findRequiredViewAsType(source, R.id.tv_upsell_extra_1, "field 'tvLocalCalls'", TextView.class);
    // The field ly_container takes the ly_container_entertainments_2 view.
    target.ly_container = Utils.findRequiredViewAsType(source, R.id.ly_container_entertainments_2, "field 'ly_container'", LinearLayout.class);
    target.tvMailInfo = Utils.findRequiredViewAsType(source, R.id.tv_mail_info, "field 'tvMailInfo'", TextView.class);
    target.tvMobilePhone = Utils.findRequiredViewAsType(source, R.id.tv_info_mobile_phone, "field 'tvMobilePhone'", TextView.class);
    // CardView and ConstraintLayout types are checked here, so changing those containers in the
    // layout means changing these classes too.
    target.cvDisneyAnnual = Utils.findRequiredViewAsType(source, R.id.cv_upsell_disney_annual, "field 'cvDisneyAnnual'", CardView.class);
    target.clDetailPromotionDisney = Utils.findRequiredViewAsType(source, R.id.cl_detail_promotion_disney, "field 'clDetailPromotionDisney'", ConstraintLayout.class);
    target.tvPricePackage = Utils.findRequiredViewAsType(source, R.id.tv_price_package, "field 'tvPricePackage'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total, "field 'tvPriceTotal'", TextView.class);
    // The terms text uses the terms_and_conditions id, which has no tv_ prefix.
    target.tvTermsUpsell = Utils.findRequiredViewAsType(source, R.id.terms_and_conditions, "field 'tvTermsUpsell'", TextView.class);
    target.cvGiftCardAmazon = Utils.findRequiredViewAsType(source, R.id.cv_gift_card_amazon, "field 'cvGiftCardAmazon'", CardView.class);
    // Same id as UpsellActivity's tvSymmetric, looked up under this activity's own root.
    target.tvUpsellSymmetric = Utils.findRequiredViewAsType(source, R.id.tv_upsell_symmetry, "field 'tvUpsellSymmetric'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so that clearing this.target first still leaves the instance whose fields
    // get nulled.
    UpsellOfferActivity target = this.target;
    // Throws on a second call, because this.target is already null by then.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears all fields in binding order, including the untyped line view, so none keeps a view
    // reference after unbind.
    target.bAssistance = null;
    target.toolbar = null;
    target.tvActualService = null;
    target.tvPromoIndicator = null;
    target.tvMegas = null;
    target.tvMegasLabel = null;
    target.tvOriginalMegas = null;
    target.tvOriginalMegasLabel = null;
    target.tvPrice = null;
    target.tvOriginalPrice = null;
    target.tvLines = null;
    target.tvPromoDescription = null;
    target.tvLabelEntertainment = null;
    target.ivEntertainment = null;
    target.svHbo = null;
    target.svDisneyPlus = null;
    target.svNetflix = null;
    target.svStar = null;
    target.svAmazon = null;
    target.svFormula = null;
    target.ivClaroVideo2 = null;
    target.ivClaroVideoTick = null;
    target.line = null;
    target.bHire = null;
    target.tvUpsellServices = null;
    target.tvUpsellExtra = null;
    target.tvLocalCalls = null;
    target.ly_container = null;
    target.tvMailInfo = null;
    target.tvMobilePhone = null;
    target.cvDisneyAnnual = null;
    target.clDetailPromotionDisney = null;
    target.tvPricePackage = null;
    target.tvPriceTotal = null;
    target.tvTermsUpsell = null;
    target.cvGiftCardAmazon = null;
    target.tvUpsellSymmetric = null;
  }
}
