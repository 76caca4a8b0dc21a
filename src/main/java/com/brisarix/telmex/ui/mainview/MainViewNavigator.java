package com.brisarix.telmex.ui.mainview;

/** The host of the older paperless screen, told when the line's paperless status has loaded. */
public interface MainViewNavigator {

    void onStatusLoaded();
}
