package com.brisarix.telmex.ui.locator;

/**
 * The main screen's side of the locator: it receives the route request as a
 * {@link LocatorModel.Place} and opens the maps chooser for it. Being a
 * {@link LocatorItemListener}, an activity that implements this can host the locator.
 */
public interface LocatorListener extends LocatorItemListener {

    void onLocatorItemSelected(LocatorModel.Place item);

    @Override
    default void onLocatorItemSelected(LocatorViewModel.NavigationRequest request) {
        onLocatorItemSelected(LocatorModel.Place.from(request));
    }
}
