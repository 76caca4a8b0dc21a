package com.brisarix.telmex.ui.mainview;

/** The host of the older paperless screen, which hands it its toolbar. */
public interface MainViewCallback extends ToolbarHost {
}
