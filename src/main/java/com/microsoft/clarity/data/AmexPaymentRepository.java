package com.microsoft.clarity.data;

import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.payment.AmexPaymentActivity;

import io.reactivex.Observable;

/**
 * The card payment repository under the name the card form's presenter reads it by: the token and
 * the charge of {@link com.brisarix.telmex.data.AmexPaymentRepository}, the charge taking the
 * form as the screen sends it.
 */
public class AmexPaymentRepository extends com.brisarix.telmex.data.AmexPaymentRepository {

    public AmexPaymentRepository(android.content.Context context) {
        super(context);
    }

    public Observable<PaymentResponse> sendPayment(TokenResponse token, AmexPaymentActivity.PaymentRequest request) {
        return applyAmexPayment(token, new AmexPaymentActivity.PayAmexEvent(request));
    }
}
