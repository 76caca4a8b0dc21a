package com.brisarix.telmex.ui.receipt.balance.pages;

import com.brisarix.telmex.ui.receipt.BalanceData;
import com.brisarix.telmex.ui.receipt.BalancePresenter;

/** A balance card of the home's pager. */
public interface BalanceView {

    /** Gives the card the home that lists its lines and loads their balances. */
    void attachPresenter(BalancePresenter presenter);

    void showBalance(BalanceData data);
}
