package com.microsoft.clarity.lg;

/**
 * Implemented by the activity that hosts the payment sections: opens the payment flow, for the
 * user's own line or for another line given by its number.
 */
public interface g {

    void x(boolean paymentOtherLine, String numberPayment);
}
