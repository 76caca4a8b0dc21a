package com.brisarix.telmex.model.followup.schedule_appointment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * One day of the availability reply: its date and its hour slots.
 */
public class Day {

    /**
     * Date patterns tried in order when reading the day's date.
     */
    private static final String[] DATE_PATTERNS = {"yyyyMMdd", "yyyy-MM-dd", "dd/MM/yyyy"};

    @SerializedName("date")
    @Expose
    private String date;

    @SerializedName("hour")
    @Expose
    private List<CustomHour> hour;

    /**
     * Converts this day into the CustomDate the calendar takes, keeping its hour slots.
     *
     * @throws IllegalStateException when the date is missing or matches none of the known patterns
     */
    public CustomDate toCustomDate() {
        if (date != null) {
            for (String pattern : DATE_PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                format.setLenient(false);
                try {
                    return new CustomDate(format.parse(date.trim()).getTime(), hour);
                } catch (ParseException ignored) {
                    // try the next pattern
                }
            }
        }
        throw new IllegalStateException("Unreadable availability date: " + date);
    }
}
