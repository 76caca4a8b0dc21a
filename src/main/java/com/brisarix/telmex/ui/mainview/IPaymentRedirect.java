/*
 * Callback contract for starting payment, optionally with a resultLauncher flag.
 */
package com.brisarix.telmex.ui.mainview;

public interface IPaymentRedirect {
    void goPayment();

    void goPayment(boolean resultLauncher);
}
