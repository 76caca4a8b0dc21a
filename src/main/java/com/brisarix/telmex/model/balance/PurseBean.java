/*
 * Holds a purse's total, used, canceled and available amounts as text, plus its list of movements.
 * Every member can be set but not read, so values leave the bean only through Gson serialization.
 */
package com.brisarix.telmex.model.balance;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Purse totals and movements, as read by PurseModelTypeAdapter. The transactions come from
 * {"transactions": {"transaction": [...]}}.
 */
public class PurseBean extends BaseBean {

    @Expose
    @SerializedName("total")
    private String total;

    @Expose
    @SerializedName("used")
    private String used;

    @Expose
    @SerializedName("canceled")
    private String canceled;

    @Expose
    @SerializedName("available")
    private String available;

    /**
     * Serializing this bean with Gson writes a plain array under "transactions", not the nested
     * object the reply uses.
     */
    @Expose
    @SerializedName("transactions")
    private List<TransactionBean> transactions;

    public void setTotal(String total) {
        this.total = total;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setCanceled(String canceled) {
        this.canceled = canceled;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public void setTransactions(List<TransactionBean> transactions) {
        this.transactions = transactions;
    }
}
