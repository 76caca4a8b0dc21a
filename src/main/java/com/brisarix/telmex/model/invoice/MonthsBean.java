package com.brisarix.telmex.model.invoice;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Months whose invoice can be sent or downloaded, as read by MonthsModelTypeAdapter.
 */
public class MonthsBean extends BaseBean {

    @Expose
    @SerializedName("available")
    private MonthsAvailable available;

    public MonthsAvailable getAvailable() {
        return available;
    }

    public void setAvailable(MonthsAvailable available) {
        this.available = available;
    }
}
