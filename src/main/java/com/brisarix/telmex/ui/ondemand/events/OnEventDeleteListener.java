package com.brisarix.telmex.ui.ondemand.events;

/** Told when a booked on-demand event's delete icon is tapped. */
public interface OnEventDeleteListener {

    /** The adapter position of the event to delete. */
    void onDeleteEvent(int position);
}
