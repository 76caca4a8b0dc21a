/*
 * Carries one purse movement's date, description and amount as server text. It has setters only,
 * so a reader fills it and its values leave only through Gson serialization.
 */
package com.brisarix.telmex.model.balance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One purse movement inside PurseBean.
 */
public class TransactionBean {

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("amount")
    private String amount;

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
