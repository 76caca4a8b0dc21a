package com.brisarix.telmex.model.followup.schedule_appointment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A calendar day offered for rescheduling, with its hour slots. Being a Date, it can be given
 * straight to DateFormat.format, and it travels as the Serializable "TAG_SELECTED_DATE" extra.
 */
public class CustomDate extends Date {

    private static final long serialVersionUID = 1L;

    private ArrayList<CustomHour> hourList;

    /**
     * @param time     the day, in milliseconds since the epoch
     * @param hourList the day's hour slots; null is stored as an empty list
     */
    public CustomDate(long time, List<CustomHour> hourList) {
        super(time);
        this.hourList = hourList == null ? new ArrayList<>() : new ArrayList<>(hourList);
    }

    public List<CustomHour> getHourList() {
        return hourList;
    }
}
