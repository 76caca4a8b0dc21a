package com.brisarix.telmex.ui.mainview;

/**
 * Implemented by the activity that hosts the main screen's sections (MainActivity, through
 * {@link com.brisarix.telmex.ui.receipt.ReceiptFragment.i}): what a section tells it while it loads. Only the home's
 * data matters to the host (see {@link com.brisarix.telmex.ui.receipt.ReceiptFragment.i}); the other events need
 * nothing from it unless it says otherwise.
 */
public interface HomeCallbacks {

    /** The receipt (home) has its data. */
    void onHomeDataLoaded();

    /** The services section is ready. */
    default void onServicesReady() {
    }

    /** Same as {@link #onServicesReady()}, as the second services screen calls it. */
    default void onServicesLoaded() {
        onServicesReady();
    }

    /** The digital receipt was switched on or off. */
    default void onPaperlessChanged() {
    }

    /** A web section finished loading its page. */
    default void onContentLoaded() {
    }

    /** A section asks for its data to be shown again. */
    default void refresh() {
    }

    /** A payment section started loading. */
    default void onLoadStarted() {
    }
}
