/*
 * Holds one line's current balance as server text: billing month, due date, charge, previous
 * balance, taxes, subtotal, payments, total, and three status fields. Gson maps each field to the
 * JSON key in its @SerializedName, so a Java field can be renamed without changing the stored or
 * received format. The setters let a reader fill the bean field by field. No amount is parsed
 * here, so any number check or sum has to happen in the caller.
 */
package com.brisarix.telmex.model.balance;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Current balance of a line, as read by BalanceModelTypeAdapter. Every amount is kept as the
 * server's text. The bean is also stored as JSON under "currentBalance" and inside
 * "balanceToPay".
 */
public class BalanceBean extends BaseBean {

    /**
     * Kept exactly as sent, so its format is whatever the server chose.
     */
    @Expose
    @SerializedName("month")
    private String month;

    @Expose
    @SerializedName("expiration")
    private String expiration;

    /**
     * There is a setter but no getter, so this value is only read back out through Gson
     * serialization of the field.
     */
    @Expose
    @SerializedName("charge")
    private String charge;

    /**
     * Filled from the key "last_balance".
     */
    @Expose
    @SerializedName("last_balance")
    private String previousBalance;

    /**
     * Like charge, it can be written but leaves the bean only through Gson serialization.
     */
    @Expose
    @SerializedName("taxes")
    private String taxes;

    /**
     * Like charge, it can be written but leaves the bean only through Gson serialization.
     */
    @Expose
    @SerializedName("sub_total")
    private String subTotal;

    @Expose
    @SerializedName("payments")
    private String payments;

    /**
     * Filled from the key "total".
     */
    @Expose
    @SerializedName("total")
    private String totalToPay;

    /**
     * "I" means the line is pending IVR activation.
     */
    @Expose
    @SerializedName("activation")
    private String activation;

    /**
     * "1" means Infinitum is active.
     */
    @Expose
    @SerializedName("infinitum")
    private String infinitum;

    @Expose
    @SerializedName("message")
    private String message;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getPreviousBalance() {
        return previousBalance;
    }

    public void setPreviousBalance(String previousBalance) {
        this.previousBalance = previousBalance;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getPayments() {
        return payments;
    }

    public void setPayments(String payments) {
        this.payments = payments;
    }

    /**
     * Returns the server's "total" text unchanged, so an absent key gives null, not zero.
     */
    public String getTotalToPay() {
        return totalToPay;
    }

    public void setTotalToPay(String totalToPay) {
        this.totalToPay = totalToPay;
    }

    public String getActivation() {
        return activation;
    }

    public void setActivation(String activation) {
        this.activation = activation;
    }

    /**
     * Compare the text with "1" instead of parsing it, since any other value, including null, must
     * count as inactive.
     */
    public String getInfinitum() {
        return infinitum;
    }

    public void setInfinitum(String infinitum) {
        this.infinitum = infinitum;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
