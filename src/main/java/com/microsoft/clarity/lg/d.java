package com.microsoft.clarity.lg;

/**
 * Implemented by an activity that hosts the cash-payment or locator fragment: the fragment calls
 * {@link #w()} once its view and map are set up.
 */
public interface d {

    void w();
}
