/*
 * Checks card-number and CVV lengths for a card payment form, then runs the payment as two chained
 * repository calls. validateCardNumber and validateCvv store length flags that validateInputs
 * reads later, so they must run first. Until they do, both flags are false and validateInputs
 * reports the combined error. Errors go out as string resource ids on one PublishSubject, which
 * both getters return. submitPayment fetches a token and calls sendPayment only when the token's
 * code is "T66".
 */
package com.brisarix.telmex.ui.payment;

import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.microsoft.clarity.data.AmexPaymentRepository;
import com.microsoft.clarity.presenter.BasePresenter;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.telmex.mitelmex.R;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AmexPaymentPresenter extends BasePresenter<AmexPaymentRepository> {

    private boolean isValid;
    private boolean isCardLengthValid;
    private boolean isCvvLengthValid;
    /**
     * A PublishSubject delivers only to observers already subscribed, so a view that subscribes
     * after validateInputs runs misses that error id.
     */
    private Subject<Integer> errorSubject = PublishSubject.create();

    public AmexPaymentPresenter(AmexPaymentRepository repository) {
        super(repository);
    }

    private boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Method to validate inputs in the edit texts
     */
    public boolean validateInputs() {
        // The combined case is checked first, so each call emits at most one id; e.g. a 15-char
        // card with a 3-char CVV emits only the CVV message and returns false.
        if (!isCardLengthValid && !isCvvLengthValid) {
            errorSubject.onNext(R.string.amex_error_card_and_cvv_length);
        } else if (!isCardLengthValid) {
            errorSubject.onNext(R.string.amex_error_card_length);
        } else if (!isCvvLengthValid) {
            errorSubject.onNext(R.string.amex_error_cvv_length);
        }
        return isCardLengthValid && isCvvLengthValid;

    }

    /**
     * Method to validate the length of the card number
     */
    public boolean validateCardNumber(CharSequence charSequence) {
        // Exactly 15 characters sets the flag; the return value reports emptiness, not this flag,
        // and a null argument throws at length() before isEmpty runs.
        isCardLengthValid = charSequence.length() == 15;
        return isEmpty(charSequence);
    }

    /**
     * Method to validate the length of the cvv
     */
    public boolean validateCvv(CharSequence charSequence) {
        isCvvLengthValid = charSequence.length() == 4;
        return isEmpty(charSequence);
    }

    /**
     * Method to evaluate if the code is T55
     */
    public boolean isAmexCardType(String cardType) {
        return cardType.equals("T55");
    }

    /**
     * Method to evaluate if the code is T66
     */
    public boolean isOtherCardType(String cardType) {
        return cardType.equals("T66");
    }

    /**
     * Method to execute the flow of payment
     */
    public Observable<PaymentResponse> submitPayment(AmexPaymentActivity.PaymentRequest paymentRequest) {
        // A token error ends the stream before sendPayment is reached; on success the fetched
        // token goes straight into the payment call.
        return fetchToken().flatMap(tokenResponse -> createPaymentFlow(paymentRequest, tokenResponse));
    }


    /**
     * Method to create the payment request data observable
     */
    private Observable<PaymentResponse> createPayment(TokenResponse tokenResponse, AmexPaymentActivity.PaymentRequest paymentRequest) {
        // Any other code becomes an error carrying the token's description, which subscribers
        // receive through onError.
        if (isOtherCardType(tokenResponse.getCode())) {
            return ((AmexPaymentRepository) repository).sendPayment(tokenResponse, paymentRequest);
        } else {
            return Observable.error(new Exception(tokenResponse.getDescription()));
        }
    }

    /**
     * Method to fetch token for payment
     */
    private Observable<TokenResponse> fetchToken() {
        return ((AmexPaymentRepository) repository).getToken();
    }

    /**
     * Method to execute the flow to get the token and create the payment
     */
    private ObservableSource<PaymentResponse> createPaymentFlow(AmexPaymentActivity.PaymentRequest paymentRequest, TokenResponse tokenResponse) throws Exception {
        return createPayment(tokenResponse, paymentRequest);
    }

    /**
     * Method to validate the errors
     */
    public boolean hasNoErrorFlags(final Object... values) {
        // Starting from false makes an empty argument list return true; each value is cast to
        // Boolean and OR-ed, so (false, true, false) returns false, and a null or non-Boolean
        // element throws.
        boolean result = false;
        for (int x = 0; x != values.length; x++) {
            final Object value = values[x];
            result = (result || (Boolean) value);
        }
        isValid = !result;
        return isValid;
    }

    public Subject<Integer> getErrorSubject() {
        return errorSubject;
    }

    public boolean isCardNumberInvalid(CharSequence cardNumber) {
        return validateCardNumber(cardNumber);
    }

    public boolean isCvvInvalid(CharSequence cvv) {
        return validateCvv(cvv);
    }

    public boolean allFieldsValid(Object... emptyOrInvalid) {
        return hasNoErrorFlags(emptyOrInvalid);
    }

    public Subject<Integer> getErrorMessages() {
        return errorSubject;
    }

    public boolean canPay() {
        return validateInputs();
    }

    public Observable<PaymentResponse> makePayment(AmexPaymentActivity.PaymentRequest paymentRequest) {
        return submitPayment(paymentRequest);
    }

    /** The charge was applied ("T55"). */
    public boolean isSuccessCode(String code) {
        return isAmexCardType(code);
    }

    public String getTrackingData() {
        return getTrackingId();
    }

    public void logPaymentEvent(String event) {
        // Both logging methods pass the same screen label and tracking id, differing only in the
        // third argument: fixed here, caller-supplied in logPaymentFailure.
        com.microsoft.clarity.tj.p.a("PagoConTarjetaAmex", event, "service_response", getTrackingId());
    }

    public void logPaymentFailure(String event, String description) {
        com.microsoft.clarity.tj.p.a("PagoConTarjetaAmex", event, description, getTrackingId());
    }
}
