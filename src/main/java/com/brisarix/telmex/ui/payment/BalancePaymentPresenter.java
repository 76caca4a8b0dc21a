/*
 * Exposes one payment's balance and token, read from the model once in the constructor, as
 * single-value observables, and passes connectivity and permission checks, balance fetches, token
 * requests and payment saving straight to a_4. Two PublishSubjects carry boolean events to whoever
 * subscribes, and emitPaymentEnabled pushes the paymentEnabled flag into paymentSubject.
 * shouldEnablePaymentButton turns a typed amount into the enable decision for the pay button.
 */
package com.brisarix.telmex.ui.payment;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.payments.TokenResponse;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.l0;
import timber.log.Timber;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class BalancePaymentPresenter
    extends com.microsoft.clarity.yd.c<l0> {

    /**
     * PublishSubject replays nothing, so an observer that subscribes after an onNext call misses
     * that value.
     */
    private final Subject<Boolean> paymentSubject = PublishSubject.create();
    private final Subject<Boolean> enabledSubject = PublishSubject.create();
    private PaymentInfo paymentInfo;
    private boolean paymentEnabled;
    private boolean canPay;

    public BalancePaymentPresenter(l0 model) {
        super(model);

        // Every getter below reads this one snapshot through PaymentInfo's static accessors, so if
        // the model returns null they throw NullPointerException.
        paymentInfo = model.i0();
    }

    public boolean isOnline(){
        return a_4.J();
    }

    public boolean isPaymentAllowed(){
        return a_4.k0();
    }

    /**
     * Observable.just evaluates its argument right away, so the total is read and formatted with c
     * when this method is called, not on each subscription.
     */
    public Observable<String> getTotalAmountText() {
        BalanceBean balance = PaymentInfo.balanceOf(paymentInfo);

        String totalAmount = balance.getTotalToPay();

        return Observable.just(c(totalAmount));
    }

    public Subject<Boolean> getPaymentSubject() {
        return paymentSubject;
    }

    public Subject<Boolean> getEnabledSubject() {
        return enabledSubject;
    }

    public Observable<BalanceBean> fetchBalance(String masterAccount) {
        return a_4.h0(masterAccount);
    }

    public Observable<String> getTotalAmount() {
        return Observable.just(PaymentInfo.balanceOf(paymentInfo).getTotalToPay());
    }

    public Observable<String> getConcept() {
        return Observable.just(PaymentInfo.tokenOf(paymentInfo));
    }

    public Observable<TokenResponse> requestToken(String token) {
        return a_4.j0(token);
    }

    public void emitPaymentEnabled() {
        paymentSubject.onNext(paymentEnabled);
    }

    public String formatCurrency(String amount) {
        return com.microsoft.clarity.yb.f.c(amount);
    }

    public void savePayment (BalanceBean balance, String paymentMethod){
        a_4.p0(balance, paymentMethod);
    }

    public static class PaymentInfo {
        private final String token;
        private final BalanceBean balance;

        public PaymentInfo(String token, BalanceBean balance) {
            this.token = token;
            this.balance = balance;
        }

        public String getToken() {
            return token;
        }

        public BalanceBean getBalance() {
            return balance;
        }

        static BalanceBean balanceOf(PaymentInfo info) {
            return info.balance;
        }

        static String tokenOf(PaymentInfo info) {
            return info.token;
        }
    }

    /**
     * Parses d(amount_to_pay) as a double and treats text that fails to parse as 0. The button is
     * enabled only for amounts of at least 1, so a parse of "1.00" gives true while "0.99" or
     * unparseable text gives false.
     */
    public Boolean shouldEnablePaymentButton(String amount_to_pay){

        String toPayAmountText = d(amount_to_pay);

        double toPayAmount;
        try {
            toPayAmount = Double.parseDouble(toPayAmountText);
        } catch (NumberFormatException e) {
            toPayAmount = 0;
        }

        // Only validates the full amount; a parse failure is logged
        try {
            Double.parseDouble(
                d(c(PaymentInfo.balanceOf(paymentInfo).getTotalToPay())));
        } catch (NumberFormatException e) {
            Timber.e(e, "shouldEnablePaymentButton: ");
        }

        canPay = (toPayAmount >= 1);
        return canPay;
    }

    public boolean isAcceptedCode(String buDivisionCode){
        // Exact, case-sensitive match against the two codes; a null code throws
        // NullPointerException.
        return (buDivisionCode.equals("T11") || buDivisionCode.equals("T24"));
    }
}
