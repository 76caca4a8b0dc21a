package com.brisarix.telmex.model.payments;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of a card payment, as read by PaymentResponseTypeAdapter: result code and description
 * plus the access and payment sections.
 */
public class PaymentResponse extends BaseBean {

    @Expose
    @SerializedName("access")
    private AccessBean access;

    @Expose
    @SerializedName("payment")
    private PaymentBean paymentBean;

    public void setAccess(AccessBean access) {
        this.access = access;
    }

    public void setPaymentBean(PaymentBean paymentBean) {
        this.paymentBean = paymentBean;
    }
}
