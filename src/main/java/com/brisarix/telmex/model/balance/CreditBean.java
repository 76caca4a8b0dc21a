package com.brisarix.telmex.model.balance;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store credit available to the line, as read by CreditBalanceTypeAdapter.
 */
public class CreditBean extends BaseBean {

    /**
     * Available credit, kept as the server's text.
     */
    @Expose
    @SerializedName("available")
    private String available;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }
}
