package com.brisarix.telmex.model.claro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Claro video products of the line: the ones already hired and the add-ons on offer. Gson leaves
 * either list null when its key is absent.
 */
public class ClaroProductsBean {

    @Expose
    @SerializedName("products")
    private List<OferAddOnsBean> products;

    @Expose
    @SerializedName("offerAddons")
    private List<OferAddOnsBean> offerAddons;

    public List<OferAddOnsBean> getProducts() {
        return products;
    }

    public List<OferAddOnsBean> getOfferAddons() {
        return offerAddons;
    }
}
