package com.brisarix.telmex.model.ondemand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One requested on-demand event: the product code (for example "IBD02"), its period in days and
 * its start and end dates, all as raw strings.
 */
public class ConsultEvent {

    @SerializedName("product")
    @Expose
    private String product;

    @SerializedName("period")
    @Expose
    private String period;

    @SerializedName("startDate")
    @Expose
    private String startDate;

    @SerializedName("endDate")
    @Expose
    private String endDate;

    public String getProduct() {
        return product;
    }

    public String getPeriod() {
        return period;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
