/*
 * Adds the tracking reply's list of OrderBean entries to what BaseBean carries, with a setter so
 * the list can be filled from outside.
 */
package com.brisarix.telmex.model.orders;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the store order-tracking call, as read by TrackingOrdersBeanTypeAdapter.
 */
public class TrackingOrdersBean extends BaseBean {

    /**
     * Null until it is set or read from an "orders" key.
     */
    @Expose
    @SerializedName("orders")
    private List<OrderBean> orders;

    public List<OrderBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderBean> orders) {
        this.orders = orders;
    }
}
