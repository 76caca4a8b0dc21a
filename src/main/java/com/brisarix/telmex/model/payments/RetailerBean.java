package com.brisarix.telmex.model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A store where a cash payment can be made, with the days it takes to process the payment.
 */
public class RetailerBean {

    /**
     * Retailer name; the cash payment screen also uses it as the retailer's id.
     */
    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("processingDays")
    private int processingDays;

    public String getName() {
        return name;
    }

    public int getProcessingDays() {
        return processingDays;
    }
}
