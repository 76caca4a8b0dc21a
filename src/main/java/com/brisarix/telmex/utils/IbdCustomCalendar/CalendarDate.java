/*
 * A Date that also carries a calendar day's status and a selection flag, and toString appends both
 * to Date's own text. equals and hashCode are inherited from Date, so they compare only the
 * millisecond time.
 */
package com.brisarix.telmex.utils.IbdCustomCalendar;

import java.util.Date;

public class CalendarDate extends Date {

    public enum DayStatus{ AVAILABLE, UNAVAILABLE, UNSELECTABLE }
    private DayStatus status;
    private boolean isSelected;

    public CalendarDate(long _date, DayStatus status) {
        super(_date);
        this.status = status;
    }

    public DayStatus getStatus() {
        return status;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(DayStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return  "CustomDate{" + super.toString() + ", status="+ status + ", isSelected=" + isSelected + '}';
    }
}
