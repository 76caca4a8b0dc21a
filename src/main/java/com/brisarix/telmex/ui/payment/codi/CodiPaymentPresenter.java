package com.brisarix.telmex.ui.payment.codi;

import com.brisarix.telmex.model.codi.CodiPaymentBean;
import io.reactivex.Observable;
import com.microsoft.clarity.yb.l0;
import com.microsoft.clarity.yd.c;

/**
 * Presenter used to show CODI payment view.
 */
public class CodiPaymentPresenter extends c<l0> {

  /**
   * Set once from the launching intent and may be null.
   */
  private String amount;

  /**
   * Constructor.
   *  @param view View interface.
   *
   */
  public CodiPaymentPresenter(l0 view) {
    super(view);
  }

  public String getAmount() {
    return amount;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public boolean isBusinessAccount() {
    return a_4.J();
  }

  Observable<CodiPaymentBean> requestPayment(String phone, String amountToPay) {
    // The request uses the amountToPay argument passed by the caller.
    return a_4.m0(phone, amountToPay);
  }
}
