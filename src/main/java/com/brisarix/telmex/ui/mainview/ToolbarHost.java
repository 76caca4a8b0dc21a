package com.brisarix.telmex.ui.mainview;

import androidx.appcompat.widget.Toolbar;

/**
 * Implemented by the activity that hosts the main screen's sections (MainActivity, through
 * {@link com.brisarix.telmex.ui.receipt.ReceiptFragment.i}): a section hands over its toolbar so that the activity
 * makes it its action bar and wires the menu or back button.
 */
public interface ToolbarHost {

    void setToolbar(Toolbar toolbar);

    /** Same as {@link #setToolbar(Toolbar)}. */
    default void setUpToolbar(Toolbar toolbar) {
        setToolbar(toolbar);
    }
}
