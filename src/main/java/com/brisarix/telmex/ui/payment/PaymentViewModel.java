/*
 * Holds the balance to pay, read once from the repository in the constructor, and decides whether
 * an entered amount may be paid. The screen sets showWebView first; performPaymentRequest then
 * sends the request to the web-payment subject or to the Amex subject. The balance getters wrap
 * the stored values in one-item Observables.
 */
package com.brisarix.telmex.ui.payment;

import com.brisarix.telmex.data.PaymentRepository;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.base.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import timber.log.Timber;

public class PaymentViewModel extends BaseViewModel<PaymentRepository> {

    private final Subject<Boolean> paymentUrlSubject = PublishSubject.create();
    private final Subject<Boolean> amexPaymentSubject = PublishSubject.create();
    private BalanceToPay balanceToPay;
    private boolean policyAccepted;
    private boolean paymentEnabled;
    private boolean showWebView;

    public PaymentViewModel(PaymentRepository repository) {
        super(repository);
        this.balanceToPay = repository.getBalanceToPay();
    }

    public void setShowWebView(boolean showWebView) {
        this.showWebView = showWebView;
    }

    /**
     * Accepts either of two exact codes; a null code throws NullPointerException.
     */
    public boolean validateResponseCode(String authenticationCode) {
        return authenticationCode.equals("T11") || authenticationCode.equals("T24");
    }

    public boolean isPolicyAccepted() {
        return policyAccepted;
    }

    public void setPolicyAccepted(boolean policyAccepted) {
        this.policyAccepted = policyAccepted;
    }

    public boolean isPaymentEnabled() {
        return paymentEnabled;
    }

    /**
     * The amount must be above zero and no more than the total to pay. An amount that cannot be
     * parsed counts as 0; a balance that cannot be parsed is logged and left at 0. Either case
     * disables payment. With cleaned strings "500" and "400.00", 500 exceeds 400, so the button is
     * disabled.
     */
    public Boolean shouldEnablePaymentButton(String amount) {
        amount = removeCommaCharacter(amount);
        Double amountInDouble;
        try {
            amountInDouble = Double.parseDouble(amount);
        } catch (NumberFormatException nfe) {
            amountInDouble = 0.0;
        }

        Double currentAmountInDouble = 0.0;
        try {
            currentAmountInDouble = Double.parseDouble(removeCommaCharacter(remove$Character(balanceToPay.balanceBean.getTotalToPay())));
        } catch (NumberFormatException nfe) {
            Timber.e(nfe, "shouldEnablePaymentButton: ");
        }

        paymentEnabled = amountInDouble > 0 && amountInDouble <= currentAmountInDouble;
        return paymentEnabled;
    }

    public Observable<String> getHeaderAmount() {
        // Observable.just reads the balance when this method is called, so a subscriber sees the
        // value from that moment.
        return Observable.just(balanceToPay.balanceBean.getTotalToPay());
    }

    public Observable<String> getAmount() {
        return Observable.just(remove$Character(balanceToPay.balanceBean.getTotalToPay()));
    }

    public Observable<String> getNumber() {
        return Observable.just(balanceToPay.telephone);
    }

    public Observable<String> getMonth() {
        return Observable.just(balanceToPay.balanceBean.getMonth());
    }

    public Observable<TokenResponse> getPaymentUrl(String amount) {
        return repository.getPaymentUrl(amount);
    }

    /**
     * The URL subject only ever carries true and the Amex subject only ever carries false; a
     * subscriber that has not yet subscribed misses the emission.
     */
    public void performPaymentRequest() {
        if (showWebView) {
            paymentUrlSubject.onNext(showWebView);
        } else {
            amexPaymentSubject.onNext(showWebView);
        }
    }

    public Subject<Boolean> getPaymentUrlSubject() {
        return paymentUrlSubject;
    }

    public Subject<Boolean> getAmexPaymentSubject() {
        return amexPaymentSubject;
    }

    public String decryptUrl(String urlTmp) {
        return PaymentRepository.decrypt(urlTmp);
    }

    /**
     * The outer class reads these private fields directly, and both are fixed when the object is
     * built.
     */
    public static class BalanceToPay {

        private final String telephone;
        private final BalanceBean balanceBean;

        public BalanceToPay(String telephone, BalanceBean currentBalance) {
            this.telephone = telephone;
            this.balanceBean = currentBalance;
        }

        public String getTelephone() {
            return telephone;
        }

        public BalanceBean getBalanceBean() {
            return balanceBean;
        }
    }
}
