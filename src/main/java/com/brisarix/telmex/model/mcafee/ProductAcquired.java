package com.brisarix.telmex.model.mcafee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One McAfee product of a line, e.g. item "SVAI2" (Antivirus) or "SVAI3" (Seguridad Total).
 */
public class ProductAcquired {

    @SerializedName("item")
    @Expose
    private String item;

    @SerializedName("productDescription")
    @Expose
    private String productDescription;

    /**
     * "S" while the activation is still in process.
     */
    @SerializedName("statusActivation")
    @Expose
    private String statusActivation;

    public String getItem() {
        return item;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getStatusActivation() {
        return statusActivation;
    }
}
