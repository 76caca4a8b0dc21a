/*
 * Checks the lengths of the card number and CVV entered for an Amex payment, sends error string
 * ids through errorSubject, and runs the payment as a token request followed by the payment call.
 * The length checks store flags that validateCardAndCvv reads later.
 */
package com.brisarix.telmex.ui.payment;

import com.brisarix.telmex.R;
import com.brisarix.telmex.data.AmexPaymentRepository;
import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AmexPaymentViewModel extends BaseViewModel<AmexPaymentRepository> {

    private Subject<Integer> errorSubject = PublishSubject.create();
    private boolean isValidCard;
    private boolean isValidCvv;
    private boolean enableButton;

    public AmexPaymentViewModel(AmexPaymentRepository repository) {
        super(repository);
    }

    /**
     * Stores whether the number has exactly 15 characters, but returns whether it is empty. A null
     * sequence throws before isEmpty's null check is reached.
     */
    public boolean validateCardLength(CharSequence cardNumber) {
        isValidCard = cardNumber.length() == 15;
        return isEmpty(cardNumber);
    }

    public boolean validateCvvLength(CharSequence cvv) {
        isValidCvv = cvv.length() == 4;
        return isEmpty(cvv);
    }

    /**
     * Reads the flags left by the two length checks, so those must run first; if neither has run,
     * both flags are false and the combined message is sent.
     */
    public boolean validateCardAndCvv() {
        if (!isValidCard && !isValidCvv) {
            errorSubject.onNext(R.string.amex_error_card_and_cvv_length);
        } else if (!isValidCard) {
            errorSubject.onNext(R.string.amex_error_card_length);
        } else if (!isValidCvv) {
            errorSubject.onNext(R.string.amex_error_cvv_length);
        }
        return isValidCard && isValidCvv;
    }

    /**
     * Returns true only when no value is true, because the loop stays true once it meets a true
     * and the result is then inverted. For (false, false) it returns true and for (false, true)
     * false. No values gives true, and a value that is not a Boolean throws ClassCastException.
     */
    public boolean enablePaymentButton(Object... values) {
        boolean enableButton = false;
        for (int i = 0; i != values.length; i++) {
            Object o = values[i];
            if (enableButton || (boolean) o) {
                enableButton = true;
            } else {
                enableButton = false;
            }
        }
        this.enableButton = !enableButton;
        return this.enableButton;
    }

    private boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public Subject<Integer> getErrorSubject() {
        return errorSubject;
    }

    public Observable<PaymentResponse> pay(AmexPaymentActivity.PayAmexEvent payEvent) {
        // The payment call starts only after the token arrives; a token code other than T66
        // becomes an error carrying the token's description.
        return getToken().flatMap(tokenResponse -> applyAmexPayment(tokenResponse, payEvent));
    }

    private Observable<TokenResponse> getToken() {
        return repository.getToken();
    }

    private Observable<PaymentResponse> applyAmexPayment(TokenResponse tokenResponse, AmexPaymentActivity.PayAmexEvent payEvent) {
        return validateTokenResponseCode(tokenResponse.getCode())
                ? repository.applyAmexPayment(tokenResponse, payEvent)
                : Observable.error(new Exception(tokenResponse.getDescription()));
    }

    public boolean validateTokenResponseCode(String code) {
        return code.equals("T66");
    }

    public boolean validateApplyPaymentResponseCode(String code) {
        return code.equals("T55");
    }

}
