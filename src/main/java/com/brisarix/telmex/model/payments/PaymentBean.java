/*
 * Holds one payment's values as Strings, each with a setter and none with a getter in this class;
 * the JSON keys are snake_case while the fields are camelCase.
 */
package com.brisarix.telmex.model.payments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "payment" section of a payment reply. PaymentResponseTypeAdapter stores every value
 * already decrypted.
 */
public class PaymentBean {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Kept as text, so no rounding or number parsing happens here.
     */
    @Expose
    @SerializedName("amount")
    private String amount;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("type_card")
    private String typeCard;

    /**
     * The card number as the reply gives it; this class neither masks nor formats it.
     */
    @Expose
    @SerializedName("number_card")
    private String numberCard;

    @Expose
    @SerializedName("bank_reference")
    private String bankReference;

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTypeCard(String typeCard) {
        this.typeCard = typeCard;
    }

    public void setNumberCard(String numberCard) {
        this.numberCard = numberCard;
    }

    public void setBankReference(String bankReference) {
        this.bankReference = bankReference;
    }
}
