package com.brisarix.telmex.ui.mainview;

/** Implemented by the activity hosting the home: hears that the home's receipt has loaded. */
public interface SsidPresenter {

    void onReceiptLoaded();
}
