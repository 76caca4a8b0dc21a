/*
 * Looks up the views of the fragment_upsell_offers_business layout once and keeps them as typed
 * fields. inflate builds the layout's view tree and passes its root to the private constructor,
 * which fills every field by id. Callers get an instance only through inflate.
 */
package com.brisarix.telmex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_upsell_offers_business: the business packages on offer: the current plan, the two tabs, the offers list and the cart with its price.
 */
public final class FragmentUpsellOffersBusinessBinding extends com.microsoft.clarity.v3.RootBinding {

    /**
     * Each field is set once, from the id of the same name in the layout. If an id is missing from
     * the layout, its field is null.
     */
    public final android.widget.ImageView ivPlanIcon;
    public final android.widget.TextView tvCurrentPlan;
    public final android.widget.ImageView ivArrowPlan;
    public final com.google.android.material.button.MaterialButton btnPackages;
    public final com.google.android.material.button.MaterialButton bntEntertainment;
    public final android.widget.TextView tvLabelIncrement;
    public final androidx.recyclerview.widget.RecyclerView rvOffers;
    public final android.widget.ImageView ivArrowCar;
    public final android.widget.LinearLayout clEmptyCar;
    public final android.widget.TextView tvOfferMegas;
    public final android.widget.TextView tvPriceOffer;
    public final android.widget.TextView tvLabelMonth;
    public final com.google.android.material.button.MaterialButton btnContinue;

    /**
     * The field types must match the view classes in the layout. findViewById's result is cast on
     * assignment, so a mismatch throws ClassCastException while the binding is built.
     */
    private FragmentUpsellOffersBusinessBinding(View root) {
        super(root);
        ivPlanIcon = root.findViewById(R.id.iv_plan_icon);
        tvCurrentPlan = root.findViewById(R.id.tv_current_plan);
        ivArrowPlan = root.findViewById(R.id.iv_arrow_plan);
        btnPackages = root.findViewById(R.id.btn_packages);
        bntEntertainment = root.findViewById(R.id.bnt_entertainment);
        tvLabelIncrement = root.findViewById(R.id.tv_label_increment);
        rvOffers = root.findViewById(R.id.rv_offers);
        ivArrowCar = root.findViewById(R.id.iv_arrow_car);
        clEmptyCar = root.findViewById(R.id.cl_empty_car);
        tvOfferMegas = root.findViewById(R.id.tv_offer_megas);
        tvPriceOffer = root.findViewById(R.id.tv_price_offer);
        tvLabelMonth = root.findViewById(R.id.tv_label_month);
        btnContinue = root.findViewById(R.id.btn_continue);
    }

    /**
     * The parent and attachToParent go unchanged, with the layout id, to the inflation call, and
     * the returned View is the root the constructor searches.
     */
    public static FragmentUpsellOffersBusinessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUpsellOffersBusinessBinding(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.fragment_upsell_offers_business, parent, attachToParent));
    }
}
