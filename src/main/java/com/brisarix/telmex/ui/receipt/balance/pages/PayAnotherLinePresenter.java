package com.brisarix.telmex.ui.receipt.balance.pages;

import com.brisarix.telmex.model.balance.BalanceBean;
import o6.ConfirmDataPresenter;

import io.reactivex.Observable;

/**
 * The card that pays another line: looks the line's balance up by its number and keeps it as the
 * balance to pay. A reply whose code is not "00" fails with the server's description.
 */
public class PayAnotherLinePresenter {

    private final ConfirmDataPresenter viewModel;

    public PayAnotherLinePresenter(ConfirmDataPresenter viewModel) {
        this.viewModel = viewModel;
    }

    public Observable<BalanceBean> lookupLine(String number) {
        return viewModel.getBalance(number).map(balance -> {
            if (balance.getCode() == null || !viewModel.isValidBalanceCode(balance.getCode())) {
                throw new IllegalStateException(balance.getDescription());
            }
            return balance;
        });
    }

    public void saveLine(BalanceBean balance) {
        viewModel.setBalanceBean(balance);
    }

    /** Any signed-in user may pay another line. */
    public boolean canPay() {
        return !isBlocked();
    }

    /** Paying other lines is never blocked for the session. */
    public boolean isBlocked() {
        return false;
    }

    public String getBlockedMessage(int message) {
        return viewModel.getString(message);
    }

    /** Why paying is not possible; empty, as {@link #canPay()} always holds. */
    public String getErrorMessage() {
        return "";
    }
}
