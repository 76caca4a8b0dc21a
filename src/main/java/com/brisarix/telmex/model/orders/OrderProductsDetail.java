/*
 * Gson model of one ordered product with its payment data, price and a nested StatusOrderDetail;
 * the setters also let rows be built by hand.
 */
package com.brisarix.telmex.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of an OrderBeanDetail, shown as a row of the order detail list.
 */
public class OrderProductsDetail {

    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("payment")
    private String payment;

    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;

    /**
     * Kept as text; nothing here parses it as a number.
     */
    @Expose
    @SerializedName("price")
    private String price;

    /**
     * A nested object, not a string; the label comes from its descStatus, and the field stays null
     * when the reply has no "status" key.
     */
    @Expose
    @SerializedName("status")
    private StatusOrderDetail status;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * OrdersDetailAdapter reads the description of this status without a null check.
     */
    public StatusOrderDetail getStatus() {
        return status;
    }

    /**
     * Pass a non-null status when building a row by hand, for the reason given on getStatus.
     */
    public void setStatus(StatusOrderDetail status) {
        this.status = status;
    }
}
