package com.brisarix.telmex.ui.receipt;

import com.brisarix.telmex.model.sso.PhoneBean;

import java.util.List;

/** What a balance card asks of the home: the lines it lists and the one selected. */
public interface BalancePresenter {

    List<PhoneBean> getPhones();

    int getSelectedPosition();

    void setSelectedPosition(int position);

    /** Loads the balance of that line. */
    void setSelectedPhone(PhoneBean phone);

    /**
     * Loads the selected line's balance again once the caller's step is over, unless the caller
     * selects a line in that step: that selection loads its balance, once.
     */
    void refresh();

    boolean isBusiness();
}
