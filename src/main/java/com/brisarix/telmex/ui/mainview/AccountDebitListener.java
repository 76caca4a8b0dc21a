package com.brisarix.telmex.ui.mainview;

/** Implemented by the activity hosting the home: opens the payment of the session's line. */
public interface AccountDebitListener {

    void openAccountDebit();
}
