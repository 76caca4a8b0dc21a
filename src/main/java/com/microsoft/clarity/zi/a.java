package com.microsoft.clarity.zi;

/**
 * Host of the TAE recharge pages (shortened name): the activity a recharge page reports to.
 */
public interface a {

    /** The user backed out of the recharge step. */
    void y();

    /**
     * The user picked {@code amount}; {@code isBalance} (on the TAE screen) tells a credit
     * recharge, or (in the recharge flow) whether the option raises the amount.
     */
    void z(String amount, boolean isBalance);
}
