package com.brisarix.telmex.model.mcafee;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of mcafee/getAntivirus: the McAfee products the line already has and the ones it can hire.
 */
public class GetAntivirusBean extends BaseBean {

    @SerializedName("productsAcquired")
    @Expose
    private List<ProductAcquired> productsAcquired;

    @SerializedName("productsAvailable")
    @Expose
    private List<ProductAcquired> productsAvailable;

    public List<ProductAcquired> getProductsAcquired() {
        return productsAcquired;
    }

    /**
     * Entries have the same shape as the acquired ones; only item and productDescription are read.
     */
    public List<ProductAcquired> getProductsAvailable() {
        return productsAvailable;
    }
}
