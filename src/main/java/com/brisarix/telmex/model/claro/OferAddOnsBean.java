package com.brisarix.telmex.model.claro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A Claro video add-on, either hired (active) or on offer. The active and descriptionActive
 * flags are screen state, not part of the reply.
 */
public class OferAddOnsBean {

    @Expose
    @SerializedName("idPromotion")
    private String idPromotion;

    /**
     * Product code, such as "HBO" or "MGM".
     */
    @Expose
    @SerializedName("product")
    private String product;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("promo")
    private String promo;

    @Expose
    @SerializedName("descriptionAddon")
    private String descriptionAddon;

    /**
     * True when the line already has this product.
     */
    private boolean active;

    /**
     * True while the row shows the description expanded.
     */
    private boolean descriptionActive;

    public String getIdPromotion() {
        return idPromotion;
    }

    public String getProduct() {
        return product;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getPromo() {
        return promo;
    }

    public String getDescriptionAddon() {
        return descriptionAddon;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isDescriptionActive() {
        return descriptionActive;
    }

    public void setDescriptionActive(boolean descriptionActive) {
        this.descriptionActive = descriptionActive;
    }
}
