package com.microsoft.clarity.data;

/**
 * The balance payment repository under the name the payment methods screen builds it by: the same
 * stored line and balance and the same backend calls as {@link com.microsoft.clarity.yb.l0}.
 */
public class PaymentRepository extends com.microsoft.clarity.yb.l0 {

    public PaymentRepository(android.content.Context context) {
        super(context);
    }
}
