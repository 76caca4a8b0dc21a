/*
 * Wraps one item_offer_compact row as a LinearLayout root plus seven views. Both inflate overloads
 * end in bind, which casts the root and finds the seven views by id. The lookup order must match
 * the constructor's parameter order, and since five of the views are TextViews, a swapped pair
 * would still compile but fill the wrong view.
 */
package com.microsoft.clarity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmex.mitelmex.R;

/**
 * View binding of item_offer_compact, a compact offer row of the upsell screen: speed, lines, upload
 * speed, price and the symmetric-speed action.
 */
public final class ItemOfferCompactBinding implements com.microsoft.clarity.v3.a {

    private final LinearLayout rootView;
    /**
     * speedText through priceText use the same ids and field names as in ItemOfferNetflixBinding,
     * so the same assignments can be written for either row binding.
     */
    public final TextView speedText;
    public final TextView speedUnitText;
    public final ImageView symmetricIcon;
    public final TextView linesText;
    public final TextView uploadSpeedText;
    public final TextView priceText;
    public final Button actionButton;

    private ItemOfferCompactBinding(LinearLayout rootView, TextView speedText, TextView speedUnitText, ImageView symmetricIcon, TextView linesText, TextView uploadSpeedText, TextView priceText, Button actionButton) {
        this.rootView = rootView;
        this.speedText = speedText;
        this.speedUnitText = speedUnitText;
        this.symmetricIcon = symmetricIcon;
        this.linesText = linesText;
        this.uploadSpeedText = uploadSpeedText;
        this.priceText = priceText;
        this.actionButton = actionButton;
    }

    @Override
    public View g() {
        return rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * inflate(inflater) is inflate(inflater, null, false): no parent, and the row is not attached.
     */
    public static ItemOfferCompactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemOfferCompactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent set to true, parent must be non-null, since the root is added by
        // parent.addView.
        View root = inflater.inflate(R.layout.item_offer_compact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws ClassCastException when root is not a LinearLayout, or when a found view does not
     * match its parameter's type.
     */
    public static ItemOfferCompactBinding bind(View root) {
        return new ItemOfferCompactBinding((LinearLayout) root,
                root.findViewById(R.id.tv_offer_speed),
                root.findViewById(R.id.tv_offer_speed_unit),
                root.findViewById(R.id.iv_offer_symmetric),
                root.findViewById(R.id.tv_offer_lines),
                root.findViewById(R.id.tv_offer_upload_speed),
                root.findViewById(R.id.tv_offer_price),
                root.findViewById(R.id.btn_offer_action));
    }
}
