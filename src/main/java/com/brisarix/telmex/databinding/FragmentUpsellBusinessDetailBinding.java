/*
 * Looks up the views of the fragment_upsell_business_detail layout once, so a fragment reaches
 * them as typed fields instead of calling findViewById itself. inflate builds the layout's view
 * tree and hands its root to the private constructor, which fills every field by id. Callers get
 * an instance only through inflate.
 */
package com.brisarix.telmex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmex.mitelmex.R;

/**
 * View binding of fragment_upsell_business_detail: the chosen business package: its name, price, lines, the entertainment it adds, its services and the terms.
 */
public final class FragmentUpsellBusinessDetailBinding extends com.microsoft.clarity.v3.RootBinding {

    /**
     * Each field is set once, from its layout id. A view whose id is absent from the layout leaves
     * its field null, because findViewById returns null instead of throwing.
     */
    public final android.widget.TextView tvCurrentPlan;
    public final android.widget.TextView tvPlanName;
    public final android.widget.TextView tvPlanPrice;
    public final android.widget.TextView tvDetailLines;
    public final android.widget.TextView tvPromotionEntertainment;
    public final android.widget.LinearLayout cvConfirmationEntertainment;
    public final android.widget.TextView tvEntertainmentTitle;
    public final android.widget.TextView tvIncludeServices;
    public final android.widget.ImageView ivArrowBenefits;
    public final android.widget.LinearLayout clBenefits;
    public final androidx.recyclerview.widget.RecyclerView rvBenefits;
    public final android.widget.TextView tvTermsAndConditions;
    public final com.google.android.material.button.MaterialButton btnContinue;
    public final com.google.android.material.button.MaterialButton btnCancel;

    /**
     * The declared field types must match the view classes in the layout. findViewById's result is
     * cast on assignment, so a mismatch throws ClassCastException here, as soon as the binding is
     * created, instead of later when the field is used.
     */
    private FragmentUpsellBusinessDetailBinding(View root) {
        super(root);
        tvCurrentPlan = root.findViewById(R.id.tv_current_plan);
        tvPlanName = root.findViewById(R.id.tv_plan_name);
        tvPlanPrice = root.findViewById(R.id.tv_plan_price);
        tvDetailLines = root.findViewById(R.id.tv_detail_lines);
        tvPromotionEntertainment = root.findViewById(R.id.tv_promotion_entertainment);
        cvConfirmationEntertainment = root.findViewById(R.id.cv_confirmation_entertainment);
        tvEntertainmentTitle = root.findViewById(R.id.tv_entertainment_title);
        tvIncludeServices = root.findViewById(R.id.tv_include_services);
        ivArrowBenefits = root.findViewById(R.id.iv_arrow_benefits);
        clBenefits = root.findViewById(R.id.cl_benefits);
        rvBenefits = root.findViewById(R.id.rv_benefits);
        tvTermsAndConditions = root.findViewById(R.id.tv_terms_and_conditions);
        btnContinue = root.findViewById(R.id.btn_continue);
        btnCancel = root.findViewById(R.id.btn_cancel);
    }

    /**
     * The layout id, parent and attachToParent go together to com.microsoft.clarity.v3.a.inflate,
     * and the View it returns is the root the constructor searches. Changing the layout passed
     * here means every id below must exist in the new layout, or its field stays null.
     */
    public static FragmentUpsellBusinessDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentUpsellBusinessDetailBinding(com.microsoft.clarity.v3.a.inflate(inflater, R.layout.fragment_upsell_business_detail, parent, attachToParent));
    }
}
