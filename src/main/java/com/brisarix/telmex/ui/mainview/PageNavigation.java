package com.brisarix.telmex.ui.mainview;

/** Implemented by the screen holding the balance pages: moves its pager back one page. */
public interface PageNavigation {

    void showPreviousPage();
}
