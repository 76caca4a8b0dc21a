/*
 * Listener for the d created in the agreement branch of UpsellOfferActivity.onContractClick: a()
 * opens NewPaymentActivity over the offer screen, onCancel finishes it, and neither action is
 * tracked.
 */
package com.brisarix.telmex.ui.upsell;

import android.content.Intent;

import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.microsoft.clarity.dj.d;

class PaymentSheetListener implements d.a {
    final UpsellOfferActivity activity;

    PaymentSheetListener(UpsellOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.startActivity(new Intent(activity, NewPaymentActivity.class));
    }

    @Override
    public void onCancel() {
        activity.finish();
    }
}
