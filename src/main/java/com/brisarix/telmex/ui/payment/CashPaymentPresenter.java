/*
 * Holds the payment info read once from the model plus an optional amount set by the fragment, and
 * gives the fragment the cash-payment reference, receipt Uri, retailer list and displayed total.
 */
package com.brisarix.telmex.ui.payment;

import android.net.Uri;
import android.view.View;

import com.brisarix.telmex.model.payments.RetailerBean;
import io.reactivex.Observable;
import com.microsoft.clarity.tj.n;
import com.microsoft.clarity.yb.m;

import java.util.List;

public class CashPaymentPresenter
    extends com.microsoft.clarity.yd.c<m> {

    private BalancePaymentPresenter.PaymentInfo paymentInfo;
    private String amount;

    public CashPaymentPresenter(m model) {
        super(model);
        paymentInfo = model.e0();
    }

    /**
     * Returns the tracking id that the fragment sends with its locator-tap analytics call.
     */
    public String a() {
        return getTrackingId();
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    Observable<String> fetchReference(String total) {
        return Observable.just(a_4.f0(paymentInfo, total));
    }

    Observable<Uri> generateShareUri(View receiptView) {
        return a_4.h0(n.a(receiptView, 0, 0));
    }

    /**
     * A set amount wins and is emitted verbatim; otherwise the balance total passes through c. The
     * value is computed when this method is called.
     */
    Observable<String> getTotalAmount() {
        return Observable.just(amount != null ? amount :
            c(paymentInfo.getBalance().getTotalToPay()));
    }

    Observable<List<RetailerBean>> getRetailers() {
        return a_4.g0();
    }
}
