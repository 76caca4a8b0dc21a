package com.brisarix.telmex.ui.mainview;

/**
 * Implemented by the activity hosting the home: another line was looked up and its balance saved
 * as the one to pay ({@code changed} true), so its payment can open.
 */
public interface PayLineListener {

    void onLineChanged(boolean changed);
}
