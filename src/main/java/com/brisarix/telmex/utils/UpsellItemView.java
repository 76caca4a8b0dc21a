/*
 * A composite item made of a checkbox and a promo label, inflated into this LinearLayout, with its
 * alpha, background and enabled state forwarded to the checkbox. The constructor stores the logo,
 * checked state and promo text, and then applyAttributes inflates the layout and applies them.
 * When an AttributeSet is given, these stored values mostly win over the XML ones.
 */
package com.brisarix.telmex.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.ub.a;
import com.telmex.mitelmex.R;

public class UpsellItemView extends LinearLayout {

    private boolean checked;

    private int logoResId;
    private TextView promoTextView;
    private CheckBox checkBox;
    private String promoText;

    public UpsellItemView(Context context, int logoResId, boolean checked, String promoText) {
        super(context);
        this.promoText = promoText;
        this.logoResId = logoResId;
        this.checked = checked;
        applyAttributes(null);
    }

    private void applyAttributes(AttributeSet attributeSet) {
        // Attaching to this view adds the inflated children here, so the findViewById calls below
        // can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.custom_item_upsell_layout, this, true);
        promoTextView = findViewById(R.id.tv_upsell_promo);
        checkBox = findViewById(R.id.cb_upsell_item);
        if(attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet,
                    a.e);

            boolean isChecked = typedArray.getBoolean(0, false);
            // The box is checked if either the XML flag or the stored field is true.
            if(isChecked || checked){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }

            String promo = typedArray.getString(2);
            if(promo == null || promo.trim().isEmpty()){
                promoTextView.setVisibility(GONE);
            }else{
                promoTextView.setVisibility(VISIBLE);
                promoTextView.setText(promo);
            }
            // This runs after the XML promo is applied, so the stored field decides the final
            // state. An XML promo combined with a blank field ends up hidden.
            if(promoText == null || promoText.trim().isEmpty()){
                promoTextView.setVisibility(GONE);
            }else{
                promoTextView.setVisibility(VISIBLE);
                promoTextView.setText(promoText);
            }

            int resource = typedArray.getResourceId(1, -1);
            if(resource != -1){
               checkBox.setBackgroundResource(resource);
            }

            // Any logo other than -1 replaces the background taken from the XML attribute.
            if(logoResId != -1){
               checkBox.setBackgroundResource(logoResId);
            }

            typedArray.recycle();
        }else{
            // A null or whitespace-only promo hides the label.
            if(promoText == null || promoText.trim().isEmpty()){
                promoTextView.setVisibility(GONE);
            }else{
                promoTextView.setVisibility(VISIBLE);
                promoTextView.setText(promoText);
            }
            if(logoResId != -1){
                checkBox.setBackgroundResource(logoResId);
            }
        }

    }

    public Boolean isChecked(){
        // Reads the checkbox rather than the checked field, so the result reflects user taps.
        return this.checkBox.isChecked();
    }

    public CheckBox getCheckBox() {
        return this.checkBox;
    }

    /**
     * These overrides change only the inner checkbox; the container's own alpha, background and
     * enabled state stay as they are.
     */
    @Override
    public void setAlpha(float alpha) {
        this.checkBox.setAlpha(alpha);
    }

    @Override
    public void setBackgroundResource(int resId) {
        this.checkBox.setBackgroundResource(resId);
    }

    public void setChecked(boolean check) {
       this.checkBox.setChecked(check);
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.checkBox.setEnabled(enabled);
    }

    /**
     * These three setters only store their values and do not change the views; setChecked changes
     * the checkbox directly.
     */
    public void setIsChecked(Boolean checked) {
        this.checked = checked;
    }

    public void setLogo(int logoResId) {
        this.logoResId = logoResId;
    }

    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public void setTextPromoVisible(boolean isVisible) {
        if(isVisible)
            this.promoTextView.setVisibility(VISIBLE);
        else
            this.promoTextView.setVisibility(GONE);
    }
}
