package com.brisarix.telmex.model.balance;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payback card points and balance, as read by PaybackBeanTypeAdapter. Both stay strings.
 */
public class PaybackBean extends BaseBean {

    @Expose
    @SerializedName("points")
    private String points;

    @Expose
    @SerializedName("balance")
    private String balance;

    public void setPoints(String points) {
        this.points = points;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
