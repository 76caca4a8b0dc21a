/*
 * Callback contract that hands a Toolbar to an implementer for setup.
 */
package com.brisarix.telmex.ui.mainview;

import androidx.appcompat.widget.Toolbar;

public interface IToolbarInteractions {
    void setupToolbar(Toolbar toolbar);
}
