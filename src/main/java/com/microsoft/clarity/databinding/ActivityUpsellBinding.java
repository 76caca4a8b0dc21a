/*
 * Binds the upsell screen's layout. inflate builds the view tree, and bind looks up twenty-six
 * views by id and passes them to the constructor in its parameter order, where fields keep them
 * for the screen's code. The fields fall into groups: the current package's texts (title, speed,
 * upload speed, price, lines), eight icons, one per streaming service named in the fields, the
 * Netflix and offer texts, the streaming grid, the banner and the offers list. getRoot and g
 * return the same LinearLayout root.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.brisarix.telmex.ui.custom.AssistanceButton;

import com.telmex.mitelmex.R;

/**
 * View binding of activity_upsell, the upsell screen: the current package (speed, price, lines and its
 * streaming services), the streaming items to add, the promotion banner and the offers list.
 */
public final class ActivityUpsellBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView packageTitleView;
    public final LinearLayout currentPackageView;
    public final TextView tvSpeed;
    public final TextView tvUploadSpeed;
    public final TextView tvPrice;
    public final TextView tvLines;
    /**
     * Each of the eight icons, Netflix through MVS, is a separate field so each can be shown or
     * hidden on its own. ivCurrentMax keeps the iv prefix that the others lack.
     */
    public final ImageView currentNetflixView;
    public final ImageView currentAmazonView;
    public final ImageView ivCurrentMax;
    public final ImageView currentDisneyView;
    public final ImageView currentF1View;
    public final ImageView currentAppleTvView;
    public final ImageView currentStarTvView;
    public final ImageView currentMvsView;
    public final TextView tvDisneyPlan;
    public final TextView noStreamingView;
    public final TextView netflixDirectTitleView;
    public final TextView netflixDirectView;
    public final TextView offersHeaderView;
    /**
     * lyStreamingItems is a GridLayout that holds the streaming items. rvOffers is a RecyclerView,
     * which shows nothing until it is given an adapter and a layout manager.
     */
    public final GridLayout lyStreamingItems;
    /**
     * bannerView is the banner's container and tvBanner its text, so the whole banner can be
     * hidden while its text is set separately.
     */
    public final LinearLayout bannerView;
    public final TextView tvBanner;
    public final TextView offersTitleView;
    public final RecyclerView rvOffers;
    public final AssistanceButton btnAssistance;

    /**
     * Takes 26 views in the order bind looks them up. Twelve are TextViews and eight are
     * ImageViews, many of them adjacent, so two swapped arguments would still compile and silently
     * bind the wrong view.
     */
    private ActivityUpsellBinding(LinearLayout rootView, Toolbar toolbar, TextView packageTitleView, LinearLayout currentPackageView, TextView tvSpeed, TextView tvUploadSpeed, TextView tvPrice, TextView tvLines, ImageView currentNetflixView, ImageView currentAmazonView, ImageView ivCurrentMax, ImageView currentDisneyView, ImageView currentF1View, ImageView currentAppleTvView, ImageView currentStarTvView, ImageView currentMvsView, TextView tvDisneyPlan, TextView noStreamingView, TextView netflixDirectTitleView, TextView netflixDirectView, TextView offersHeaderView, GridLayout lyStreamingItems, LinearLayout bannerView, TextView tvBanner, TextView offersTitleView, RecyclerView rvOffers, AssistanceButton btnAssistance) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.packageTitleView = packageTitleView;
        this.currentPackageView = currentPackageView;
        this.tvSpeed = tvSpeed;
        this.tvUploadSpeed = tvUploadSpeed;
        this.tvPrice = tvPrice;
        this.tvLines = tvLines;
        this.currentNetflixView = currentNetflixView;
        this.currentAmazonView = currentAmazonView;
        this.ivCurrentMax = ivCurrentMax;
        this.currentDisneyView = currentDisneyView;
        this.currentF1View = currentF1View;
        this.currentAppleTvView = currentAppleTvView;
        this.currentStarTvView = currentStarTvView;
        this.currentMvsView = currentMvsView;
        this.tvDisneyPlan = tvDisneyPlan;
        this.noStreamingView = noStreamingView;
        this.netflixDirectTitleView = netflixDirectTitleView;
        this.netflixDirectView = netflixDirectView;
        this.offersHeaderView = offersHeaderView;
        this.lyStreamingItems = lyStreamingItems;
        this.bannerView = bannerView;
        this.tvBanner = tvBanner;
        this.offersTitleView = offersTitleView;
        this.rvOffers = rvOffers;
        this.btnAssistance = btnAssistance;
    }

    /**
     * Returns the same root as getRoot, typed as a plain View.
     */
    @Override
    public View g() {
        return rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityUpsellBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityUpsellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout parameters during inflation. The root is added by hand
        // when attachToParent is true, so a null parent is allowed only with false.
        View root = inflater.inflate(R.layout.activity_upsell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityUpsellBinding bind(View root) {
        // Every lookup is by id within root, and a missing id leaves its field null instead of
        // failing here. For example, a layout without iv_current_f1 fails later with a
        // NullPointerException at the first use of currentF1View. A root that is not a
        // LinearLayout fails the cast.
        return new ActivityUpsellBinding((LinearLayout) root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.tv_upsell_package_title),
                root.findViewById(R.id.ly_current_package),
                root.findViewById(R.id.tv_upsell_speed),
                root.findViewById(R.id.tv_upsell_upload_speed),
                root.findViewById(R.id.tv_upsell_price),
                root.findViewById(R.id.tv_upsell_lines),
                root.findViewById(R.id.iv_current_netflix),
                root.findViewById(R.id.iv_current_amazon),
                root.findViewById(R.id.iv_current_max),
                root.findViewById(R.id.iv_current_disney),
                root.findViewById(R.id.iv_current_f1),
                root.findViewById(R.id.iv_current_apple_tv),
                root.findViewById(R.id.iv_current_star_tv),
                root.findViewById(R.id.iv_current_mvs),
                root.findViewById(R.id.tv_disney_plan),
                root.findViewById(R.id.tv_no_streaming),
                root.findViewById(R.id.tv_netflix_direct_title),
                root.findViewById(R.id.tv_netflix_direct),
                root.findViewById(R.id.tv_upsell_offers_header),
                root.findViewById(R.id.ly_streaming_items),
                root.findViewById(R.id.ly_upsell_banner),
                root.findViewById(R.id.tv_upsell_banner),
                root.findViewById(R.id.tv_upsell_offers_title),
                root.findViewById(R.id.rv_offers),
                root.findViewById(R.id.btn_assistance));
    }
}
