/*
 * Listener that onContractClick in UpsellOfferActivity passes to the d it creates in its debit
 * branch. a() opens NewPaymentActivity and leaves the offer screen open beneath it, while onCancel
 * closes the offer screen.
 */
package com.brisarix.telmex.ui.upsell;

import android.content.Intent;

import com.brisarix.telmex.ui.paymentFlow.NewPaymentActivity;
import com.microsoft.clarity.dj.d;
import com.microsoft.clarity.tj.p;

// Handles the overdue balance sheet, tracking both of its actions
class AccountDebitSheetListener implements d.a {
    final UpsellOfferActivity activity;

    AccountDebitSheetListener(UpsellOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Primary action: go to payment
        activity.trackClick("Card_Adeudo", "Btn_Card_adeudo_Pagar", "button_press");
        // p.a receives the same three labels plus the presenter's screen name, which it reaches
        // through presenterOf because the presenter field is private to the activity.
        p.a("Card_Adeudo", "Btn_Card_adeudo_Pagar", "button_press", UpsellOfferActivity.presenterOf(activity).getScreenName());
        activity.startActivity(new Intent(activity, NewPaymentActivity.class));
    }

    @Override
    public void onCancel() {
        activity.trackClick("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press");
        p.a("Card_Adeudo", "Btn_Card_adeudo_Salir", "button_press", UpsellOfferActivity.presenterOf(activity).getScreenName());
        activity.finish();
    }
}
