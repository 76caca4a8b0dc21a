/*
 * Callbacks that a balance load reports through: start, finish and success.
 */
package com.brisarix.telmex.ui.receipt.balance;

public interface IBalanceCallback {

    void onBalanceStartLoading();
    void onBalanceFinishLoading();
    void onBalanceLoadedSuccessfully();
}
