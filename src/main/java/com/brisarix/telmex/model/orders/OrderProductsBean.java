package com.brisarix.telmex.model.orders;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of an OrderBean. Parcelable so that it travels inside its order.
 */
public class OrderProductsBean implements Parcelable {

    @Expose
    @SerializedName("productName")
    private String productName;

    @Expose
    @SerializedName("payment")
    private String payment;

    @Expose
    @SerializedName("paymentMethod")
    private String paymentMethod;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("status")
    private StatusOrderDetail status;

    /**
     * Used by Gson, which fills the fields from the reply.
     */
    public OrderProductsBean() {
    }

    /** The one product of a store order that the reply lists without products. */
    public OrderProductsBean(String productName, String payment, String paymentMethod, String price, String descStatus) {
        this.productName = productName;
        this.payment = payment;
        this.paymentMethod = paymentMethod;
        this.price = price;
        this.status = new StatusOrderDetail();
        this.status.setDescStatus(descStatus);
    }

    protected OrderProductsBean(Parcel in) {
        productName = in.readString();
        payment = in.readString();
        paymentMethod = in.readString();
        price = in.readString();
        // A null status is written as a 0 flag, so it comes back as null.
        if (in.readInt() == 1) {
            status = new StatusOrderDetail();
            status.setDescStatus(in.readString());
        }
    }

    public static final Creator<OrderProductsBean> CREATOR = new Creator<OrderProductsBean>() {
        @Override
        public OrderProductsBean createFromParcel(Parcel in) {
            return new OrderProductsBean(in);
        }

        @Override
        public OrderProductsBean[] newArray(int size) {
            return new OrderProductsBean[size];
        }
    };

    /**
     * The write order must match the read order of OrderProductsBean(Parcel). Only the status
     * description is kept.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(productName);
        dest.writeString(payment);
        dest.writeString(paymentMethod);
        dest.writeString(price);
        if (status != null) {
            dest.writeInt(1);
            dest.writeString(status.getDescStatus());
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getProductName() {
        return productName;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPrice() {
        return price;
    }

    public StatusOrderDetail getStatus() {
        return status;
    }
}
