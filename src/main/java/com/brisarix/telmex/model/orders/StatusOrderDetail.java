package com.brisarix.telmex.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status of an ordered product; only its description is used, to pick the status label.
 */
public class StatusOrderDetail {

    @Expose
    @SerializedName("descStatus")
    private String descStatus;

    public String getDescStatus() {
        return descStatus;
    }

    public void setDescStatus(String descStatus) {
        this.descStatus = descStatus;
    }
}
