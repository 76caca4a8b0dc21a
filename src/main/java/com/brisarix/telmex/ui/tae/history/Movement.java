package com.brisarix.telmex.ui.tae.history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One movement of the line's TAE credit: a recharge or a bundle bought for a number. */
public class Movement {

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("phone")
    @Expose
    private String number;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("type")
    @Expose
    private String type;

    public String getDate() {
        return date;
    }

    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getType() {
        return type;
    }
}
