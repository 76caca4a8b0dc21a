package com.brisarix.telmex.ui.locator;

/**
 * Callback for handling the maps application chooser.
 */
public interface IMapsChooserCallback {
    /**
     * Handles the data needed to choose a maps application.
     *
     * @param mapInfo User and destination coordinates with the available maps applications.
     */
    void onMapChooser(LocatorViewModel.MapChooserInfo mapInfo);
}
