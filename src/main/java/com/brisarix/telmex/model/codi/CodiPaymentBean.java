package com.brisarix.telmex.model.codi;

/**
 * Reply of a CoDi payment request (IPayment.payWithCodi). The screen only checks that the call
 * succeeded and reads none of its values.
 */
public class CodiPaymentBean {
}
