package com.microsoft.clarity.yb;

/**
 * The card payment repository (shortened name) the card form builds its presenter with: the token
 * and the charge of {@link com.microsoft.clarity.data.AmexPaymentRepository}.
 */
public class a extends com.microsoft.clarity.data.AmexPaymentRepository {

    public a(android.content.Context context) {
        super(context);
    }
}
