package com.brisarix.telmex.ui.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

/**
 * The activity's support action bar under the shrunk member names the screens call on what
 * {@link BaseActivity#b0()} (and {@link BaseActivity#getActionBarCompat()}) return. Every call hands
 * on to the androidx {@link ActionBar}.
 */
public final class ActionBarCompat {

    private final ActionBar actionBar;

    ActionBarCompat(@NonNull ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** {@code setDisplayHomeAsUpEnabled}: shows the back arrow. */
    public void s(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** {@code setDisplayShowHomeEnabled}. */
    public void t(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    /** {@code setTitle}. */
    public void x(CharSequence title) {
        actionBar.setTitle(title);
    }

    /** {@code setDisplayShowTitleEnabled}: false hides the title. */
    public void u(boolean showTitle) {
        actionBar.setDisplayShowTitleEnabled(showTitle);
    }
}
