package com.microsoft.clarity.ph;

import com.brisarix.telmex.model.ondemand.ConsultEvent;
import com.brisarix.telmex.ui.ondemand.events.OnDemandEventsAdapter;

import java.util.List;

/**
 * Adapter (shortened name) of the booked on-demand events: {@link OnDemandEventsAdapter}, whose
 * rows report the delete icon's position to the listener ({@link a#L(int)}); {@link #E(int)} then
 * takes the row out.
 */
public class m extends OnDemandEventsAdapter {

    public m(List<ConsultEvent> events, a listener) {
        super(events, listener::L);
    }

    /** Takes the event at {@code position} out of the list (the caller's list) and off the screen. */
    public void E(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        removeItem(position);
    }
}
