/*
 * Gson model of one order: its number, purchase date, a product text and the list of
 * OrderProductsDetail rows, each bound to the JSON key named in its @SerializedName.
 */
package com.brisarix.telmex.model.orders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Copy of an order that the services screen sends to OrdersActivity as JSON in the "Orders"
 * extra.
 */
public class OrderBeanDetail {

    @Expose
    @SerializedName("orderNumber")
    private String orderNumber;

    @Expose
    @SerializedName("purchaseDate")
    private String purchaseDate;

    /**
     * Has a getter but no setter, so only Gson reading the JSON fills it.
     */
    @Expose
    @SerializedName("product")
    private String product;

    @Expose
    @SerializedName("products")
    private List<OrderProductsDetail> products;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * Null, not an empty list, when the JSON has no "products" key, since Gson leaves absent
     * fields unset.
     */
    public List<OrderProductsDetail> getProducts() {
        return products;
    }

    public String getProduct() {
        return product;
    }

    public void setProducts(List<OrderProductsDetail> products) {
        this.products = products;
    }
}
