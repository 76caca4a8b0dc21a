/*
 * Holds one store order as Gson reads it and carries it between screens as a Parcelable. The
 * Parcel constructor and writeToParcel must walk the same fields in the same order: the inherited
 * code and description first, then the eleven strings, then the product list. An order may come
 * without a products list or a purchaseDate, so the two getters fill those in from its flat
 * fields.
 */
package com.brisarix.telmex.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * One store order. It is passed to OrdersActivity in a Parcelable list extra, so every field
 * is written to the parcel.
 */
public class OrderBean extends BaseBean implements Parcelable {

    @Expose
    @SerializedName("buy_day")
    private String buyDay;

    @Expose
    @SerializedName("pay_option")
    private String payOption;

    @Expose
    @SerializedName("guide_number")
    private String guideNumber;

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    @Expose
    @SerializedName("cash_pay")
    private String cashPay;

    @Expose
    @SerializedName("month_pay")
    private String monthPay;

    @Expose
    @SerializedName("term")
    private String term;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("product")
    private String product;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("purchaseDate")
    private String purchaseDate;

    @Expose
    @SerializedName("products")
    private List<OrderProductsBean> products;

    /**
     * The no-arg constructor lets Gson create the object, and lets code build an order field by
     * field through the setters.
     */
    public OrderBean() {
    }

    protected OrderBean(Parcel in) {
        // The inherited code and description are set through the BaseBean setters, because those
        // fields do not belong to this class.
        setCode(in.readString());
        setDescription(in.readString());
        buyDay = in.readString();
        payOption = in.readString();
        guideNumber = in.readString();
        orderNumber = in.readString();
        cashPay = in.readString();
        monthPay = in.readString();
        term = in.readString();
        price = in.readString();
        product = in.readString();
        status = in.readString();
        purchaseDate = in.readString();
        // createTypedArrayList pairs with writeTypedList. A list written as null is read back as
        // null, so the fallback in getProducts still applies after a round trip through a parcel.
        products = in.createTypedArrayList(OrderProductsBean.CREATOR);
    }

    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };

    /**
     * The write order must match the read order of OrderBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getCode());
        dest.writeString(getDescription());
        dest.writeString(buyDay);
        dest.writeString(payOption);
        dest.writeString(guideNumber);
        dest.writeString(orderNumber);
        dest.writeString(cashPay);
        dest.writeString(monthPay);
        dest.writeString(term);
        dest.writeString(price);
        dest.writeString(product);
        dest.writeString(status);
        dest.writeString(purchaseDate);
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setBuyDay(String buyDay) {
        this.buyDay = buyDay;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
    }

    public void setGuideNumber(String guideNumber) {
        this.guideNumber = guideNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setCashPay(String cashPay) {
        this.cashPay = cashPay;
    }

    public void setMonthPay(String monthPay) {
        this.monthPay = monthPay;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /** The purchase date; the buy day for an order of the store's list. */
    public String getPurchaseDate() {
        // When both purchaseDate and buyDay are null, the result is null.
        return purchaseDate != null ? purchaseDate : buyDay;
    }

    /**
     * The order's products; an order of the store's list is one product, made from its own fields.
     */
    public List<OrderProductsBean> getProducts() {
        // While products is null, each call builds a new one-item list from the flat fields.
        // Collections.singletonList is immutable, so adding to or removing from the returned list
        // throws UnsupportedOperationException, and changes to the flat fields show up on the next
        // call.
        return products != null ? products
                : Collections.singletonList(new OrderProductsBean(product, monthPay, payOption, price, status));
    }
}
