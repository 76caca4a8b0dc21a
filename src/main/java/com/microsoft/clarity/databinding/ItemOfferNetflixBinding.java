/*
 * Wraps one item_offer_netflix row: a LinearLayout root and twenty-five views found by id. Both
 * inflate overloads end in bind, which casts the root and passes the lookups positionally to a
 * constructor that only stores them. With twenty-six parameters, eight of them ServiceViews and
 * eleven TextViews, the lookup order must track the parameter order exactly, or a swap compiles
 * and binds the wrong view.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.brisarix.telmex.ui.custom.ServiceView;

import com.telmex.mitelmex.R;

/**
 * View binding of item_offer_netflix, the full offer row of the upsell screen: speed, lines, price, the
 * streaming services included, the Netflix plan options and the offer codes.
 */
public final class ItemOfferNetflixBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    /**
     * Bound to tv_offer_recommended; it is a separate view from the summaryGroup container that
     * follows.
     */
    public final TextView recommendedBadge;
    public final LinearLayout summaryGroup;
    public final TextView speedText;
    public final TextView speedUnitText;
    public final TextView linesText;
    public final TextView uploadSpeedText;
    public final TextView priceText;
    public final TextView detailsTitle;
    /**
     * A plain View bound to v_offer_details_divider; only View methods are available on it without
     * a cast.
     */
    public final View detailsDivider;
    public final TextView codesText;
    public final LinearLayout netflixGroup;
    /**
     * Of the eight ServiceView fields, only this one is paired in this binding with a CheckBox and
     * an options container; the other seven stand alone.
     */
    public final ServiceView netflixService;
    /**
     * Bound to cb_offer_netflix_options; netflixOptions and the three option TextViews are
     * separate views, and nothing in this class links the check state to them.
     */
    public final CheckBox netflixCheck;
    public final LinearLayout netflixOptions;
    /**
     * firstOption, secondOption and thirdOption are fixed fields, so the binding exposes exactly
     * three options; a fourth would need a new field, an id lookup and a constructor parameter in
     * matching positions.
     */
    public final TextView firstOption;
    public final TextView secondOption;
    public final TextView thirdOption;
    public final ServiceView amazonService;
    public final ServiceView hboService;
    public final ServiceView disneyService;
    public final ServiceView formulaService;
    public final ServiceView appleTvService;
    public final ServiceView mvsHubService;
    public final ServiceView starTvService;
    /**
     * Bound to btn_offer_symmetric, the last lookup in bind, whereas ItemOfferCompactBinding binds
     * its button to btn_offer_action.
     */
    public final Button symmetricButton;

    /**
     * Only stores its arguments, with no checks; an argument is null when its id is absent from
     * the layout.
     */
    private ItemOfferNetflixBinding(LinearLayout rootView, TextView recommendedBadge, LinearLayout summaryGroup, TextView speedText, TextView speedUnitText, TextView linesText, TextView uploadSpeedText, TextView priceText, TextView detailsTitle, View detailsDivider, TextView codesText, LinearLayout netflixGroup, ServiceView netflixService, CheckBox netflixCheck, LinearLayout netflixOptions, TextView firstOption, TextView secondOption, TextView thirdOption, ServiceView amazonService, ServiceView hboService, ServiceView disneyService, ServiceView formulaService, ServiceView appleTvService, ServiceView mvsHubService, ServiceView starTvService, Button symmetricButton) {
        this.rootView = rootView;
        this.recommendedBadge = recommendedBadge;
        this.summaryGroup = summaryGroup;
        this.speedText = speedText;
        this.speedUnitText = speedUnitText;
        this.linesText = linesText;
        this.uploadSpeedText = uploadSpeedText;
        this.priceText = priceText;
        this.detailsTitle = detailsTitle;
        this.detailsDivider = detailsDivider;
        this.codesText = codesText;
        this.netflixGroup = netflixGroup;
        this.netflixService = netflixService;
        this.netflixCheck = netflixCheck;
        this.netflixOptions = netflixOptions;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.amazonService = amazonService;
        this.hboService = hboService;
        this.disneyService = disneyService;
        this.formulaService = formulaService;
        this.appleTvService = appleTvService;
        this.mvsHubService = mvsHubService;
        this.starTvService = starTvService;
        this.symmetricButton = symmetricButton;
    }

    @Override
    public View g() {
        return rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Example: inflate(inflater) becomes inflate(inflater, null, false), so the row is not
     * attached and gets no layout params from a parent.
     */
    public static ItemOfferNetflixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferNetflixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with false and attaches below, so parent must be non-null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.item_offer_netflix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOfferNetflixBinding bind(View root) {
        // A ClassCastException results if root is not a LinearLayout or if a found view's type
        // does not match its parameter, for example if sv_star were not a ServiceView.
        return new ItemOfferNetflixBinding((LinearLayout) root,
                root.findViewById(R.id.tv_offer_recommended),
                root.findViewById(R.id.ly_offer_summary),
                root.findViewById(R.id.tv_offer_speed),
                root.findViewById(R.id.tv_offer_speed_unit),
                root.findViewById(R.id.tv_offer_lines),
                root.findViewById(R.id.tv_offer_upload_speed),
                root.findViewById(R.id.tv_offer_price),
                root.findViewById(R.id.tv_offer_details_title),
                root.findViewById(R.id.v_offer_details_divider),
                root.findViewById(R.id.tv_offer_codes),
                root.findViewById(R.id.ly_offer_netflix),
                root.findViewById(R.id.sv_netflix),
                root.findViewById(R.id.cb_offer_netflix_options),
                root.findViewById(R.id.ly_offer_netflix_options),
                root.findViewById(R.id.tv_offer_option_first),
                root.findViewById(R.id.tv_offer_option_second),
                root.findViewById(R.id.tv_offer_option_third),
                root.findViewById(R.id.sv_amazon),
                root.findViewById(R.id.sv_hbo_max),
                root.findViewById(R.id.sv_disney),
                root.findViewById(R.id.sv_formula),
                root.findViewById(R.id.sv_apple_tv),
                root.findViewById(R.id.sv_mvs_hub),
                root.findViewById(R.id.sv_star),
                root.findViewById(R.id.btn_offer_symmetric));
    }
}
