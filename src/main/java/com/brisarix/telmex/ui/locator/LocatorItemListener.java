package com.brisarix.telmex.ui.locator;

/**
 * Implemented by the activity that hosts the locator: it receives a pin's route request (the
 * user's position, the pin's and the navigation apps that can open it) when more than one app
 * can, so that the user picks one.
 */
public interface LocatorItemListener {

    void onLocatorItemSelected(LocatorViewModel.NavigationRequest request);
}
