package com.microsoft.clarity.ph;

/**
 * Listener (shortened name) of the booked on-demand events list: a row's delete icon was tapped.
 */
public interface a {

    /** The adapter position of the event to delete. */
    void L(int position);
}
