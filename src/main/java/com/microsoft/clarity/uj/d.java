package com.microsoft.clarity.uj;

import java.util.List;

/**
 * Listener (shortened name) of the on-demand range calendar
 * ({@link com.brisarix.telmex.utils.IbdCustomCalendar.IbdCalendarView}): it gets the picked days,
 * in order, as epoch milliseconds ({@code Long}).
 */
public interface d {

    /** The days now selected, first to last. */
    void a(List days);
}
