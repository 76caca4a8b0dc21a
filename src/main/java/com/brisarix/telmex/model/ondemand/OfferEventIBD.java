package com.brisarix.telmex.model.ondemand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One on-demand offer: its product code ("IBD02", "IBD03" or "IBD04") and whether the user has
 * picked it in the offer list.
 */
public class OfferEventIBD {

    @SerializedName("product")
    @Expose
    private String product;

    /**
     * Selection state kept by the offer list; null until the user picks an offer.
     */
    private Boolean selected;

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
