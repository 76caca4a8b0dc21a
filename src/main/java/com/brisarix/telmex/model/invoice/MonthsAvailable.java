package com.brisarix.telmex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "available" section of MonthsBean: the month list, in server order.
 */
public class MonthsAvailable {

    @Expose
    @SerializedName("month")
    private List<String> months;

    public MonthsAvailable(List<String> months) {
        this.months = months;
    }

    public List<String> getMonths() {
        return months;
    }
}
