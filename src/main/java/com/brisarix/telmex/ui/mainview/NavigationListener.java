package com.brisarix.telmex.ui.mainview;

/** Implemented by the activity hosting the home: selects the side menu's entry at a position. */
public interface NavigationListener {

    void navigate(int position);
}
