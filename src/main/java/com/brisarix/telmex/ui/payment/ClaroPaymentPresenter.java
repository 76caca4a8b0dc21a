/*
 * Builds a payment concept from three text segments, rebuilding it as their concatenation whenever
 * one segment changes. fetchClaroPayment sends that concept with the customer reference to a_4,
 * and submit pushes true into submitSubject for any current subscribers.
 */
package com.brisarix.telmex.ui.payment;

import com.brisarix.telmex.model.claro.ClaroPaymentBean;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.l0;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class ClaroPaymentPresenter extends com.microsoft.clarity.yd.c<l0> {

    boolean[] validFlags = new boolean[3];
    private String customerReference;
    private final Subject<Boolean> submitSubject = PublishSubject.create();
    private String concept = "";
    /**
     * Starting every slot at "" lets any setter concatenate without producing the text null, so
     * setting only the second segment to "12" gives a concept of "12".
     */
    private CharSequence[] segments = new CharSequence[3];

    public ClaroPaymentPresenter(l0 model) {
        super(model);
        validFlags[0] = false;
        validFlags[1] = false;
        validFlags[2] = false;

        segments[0] = "";
        segments[1] = "";
        segments[2] = "";
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }

    public Subject<Boolean> getSubmitSubject() {
        return submitSubject;
    }

    public void setFirstSegment(CharSequence segment) {
        segments[0] = segment;
        // With segments "12", "34" and "56" the concept is "123456", and each setter yields the
        // same result. A null argument throws NullPointerException.
        concept = segments[0].toString() + segments[1].toString() + segments[2].toString();
    }

    public void setSecondSegment(CharSequence segment) {
        segments[1] = segment;
        concept = segments[0] + segment.toString() + segments[2];
    }

    public void setThirdSegment(CharSequence segment) {
        segments[2] = segment;
        concept = "" + segments[0] + segments[1] + segment.toString();
    }

    public String getConcept() {
        return concept;
    }

    /** The user id the analytics events carry. */
    String getTrackingParams() {
        return getTrackingId();
    }

    String getToken() {
        return a_4.i0().getToken();
    }

    Observable<ClaroPaymentBean> fetchClaroPayment() {
        return a_4.l0(concept, customerReference);
    }

    void submit() {
        submitSubject.onNext(true);
    }

    public boolean isValidCode(String buDivisionCode, String accountingSystemCode) {
        // Both codes must match exactly. A null first code throws NullPointerException, while a
        // null second code throws only when the first is "00".
        return buDivisionCode.equals("00") && accountingSystemCode.equals("T55");
    }
}
