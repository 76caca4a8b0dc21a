package com.brisarix.telmex.ui.receipt;

import com.brisarix.telmex.model.sso.PhoneBean;

/** What a balance card shows: the holder, the line, what it owes and by when. */
public interface BalanceData {

    String getName();

    PhoneBean getAccount();

    String getAmount();

    String getDate();
}
