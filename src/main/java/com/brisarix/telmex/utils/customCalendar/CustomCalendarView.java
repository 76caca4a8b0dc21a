/*
 * Builds its whole view tree in draw(): one bold month header and one seven-column grid per month,
 * stacked top to bottom. Its state is the period list, the selected day and the handler. setPeriod
 * and a tap on a day both change that state and then call draw again, so the views always show the
 * current selection. Days are matched to the period by year and day of year, and the selection is
 * compared by identity with the period's own instances. With an empty period only the current
 * month is drawn, and none of its days is enabled.
 */
package com.brisarix.telmex.utils.customCalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brisarix.telmex.model.followup.schedule_appointment.CustomDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Calendar of the appointment-scheduling screen: shows the months from the first offered day's to
 * the last one's, one cell per day; only the days of the period set by {@link #setPeriod} can be
 * picked, and a pick is highlighted and handed to the {@link EventHandler}.
 */
public class CustomCalendarView extends LinearLayout {

    /** Told of the day the user picks. */
    public interface EventHandler {
        void onDayPress(CustomDate date);
    }

    /**
     * Gives Spanish month names in the header. WEEK_DAYS holds the column initials in Sunday-first
     * order, which the blank-cell count in drawMonth depends on.
     */
    private static final Locale SPANISH = new Locale("es", "MX");
    private static final String[] WEEK_DAYS = {"D", "L", "M", "M", "J", "V", "S"};

    /**
     * Keeps its own copy of the list given to setPeriod, so later changes to the caller's list
     * don't reach it.
     */
    private final List<CustomDate> period = new ArrayList<>();
    private EventHandler eventHandler;
    /**
     * Either one of the period's own instances or null. drawMonth compares it with == to decide
     * which cell to highlight.
     */
    private CustomDate selected;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Draws once at construction, so before any period is set the current month shows with
        // every day disabled.
        draw();
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** The days that can be picked. */
    public void setPeriod(List<CustomDate> days) {
        period.clear();
        if (days != null) {
            period.addAll(days);
        }
        // The old selection is dropped because it need not be one of the new instances.
        selected = null;
        draw();
    }

    public CustomDate getSelectedDate() {
        return selected;
    }

    /**
     * A linear scan for each day, so drawing a month costs its day count times the size of the
     * period. The time of day is ignored and only the calendar day counts. It returns the period's
     * own instance, not the argument.
     */
    private CustomDate offered(Calendar day) {
        for (CustomDate date : period) {
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            if (c.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                    && c.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                return date;
            }
        }
        return null;
    }

    /** Each month from the first offered day's to the last one's, one under another. */
    private void draw() {
        removeAllViews();
        Calendar month = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        if (!period.isEmpty()) {
            // CustomDate is handed to Calendar.setTime, so it is a Date, and min and max order the
            // days by time.
            month.setTime(Collections.min(period));
            last.setTime(Collections.max(period));
        }
        // drawMonth counts its leading blanks from this day's weekday, so each month must start at
        // day 1. Starting at day 1 also keeps add(MONTH, 1) from clamping a late day of the month.
        month.set(Calendar.DAY_OF_MONTH, 1);
        // Year*12+month turns a month into one increasing number: December of year Y is Y*12+11
        // and the next January is Y*12+12. The loop therefore crosses year ends and stops after
        // the last offered month.
        while (month.get(Calendar.YEAR) * 12 + month.get(Calendar.MONTH)
                <= last.get(Calendar.YEAR) * 12 + last.get(Calendar.MONTH)) {
            drawMonth(month);
            month.add(Calendar.MONTH, 1);
        }
    }

    private void drawMonth(Calendar first) {
        // A copy is needed because the day loop below moves the date, and the caller still needs
        // the first of the month to step forward.
        Calendar month = (Calendar) first.clone();
        TextView header = new TextView(getContext());
        header.setGravity(Gravity.CENTER);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        header.setText(new SimpleDateFormat("MMMM yyyy", SPANISH).format(month.getTime()));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (String name : WEEK_DAYS) {
            grid.addView(cell(name, false));
        }
        // Sunday is 1, so a month that starts on a Wednesday (4) gets three blank cells, under D,
        // L and M.
        for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            grid.addView(cell("", false));
        }
        // The number of days in this month, from 28 to 31 depending on the month and on leap
        // years.
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            month.set(Calendar.DAY_OF_MONTH, d);
            final CustomDate date = offered(month);
            TextView cell = cell(String.valueOf(d), date != null);
            if (date != null) {
                // Identity works because offered returns the same instance every time, and a click
                // stores exactly that instance.
                if (date == selected) {
                    cell.setBackgroundColor(Color.parseColor("#0077C8"));
                    cell.setTextColor(Color.WHITE);
                }
                // Setting selected before draw makes the rebuilt grid highlight the new day. The
                // handler is told only after the redraw.
                cell.setOnClickListener(v -> {
                    selected = date;
                    draw();
                    if (eventHandler != null) {
                        eventHandler.onDayPress(date);
                    }
                });
            }
            grid.addView(cell);
        }
    }

    private TextView cell(String text, boolean enabled) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        // 8 dp converted to pixels, e.g. 16 px at density 2.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setEnabled(enabled);
        cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        // Width 0 with a column weight of 1 shares each row equally among the seven columns.
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        return cell;
    }
}
