package com.brisarix.telmex.ui.mainview;

/** Given to the card that pays another line: leaves the card (back to the previous page). */
public interface LineCallbacks {

    void goBack();
}
