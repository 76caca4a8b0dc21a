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
import java.util.List;
import java.util.Locale;

/**
 * Calendar of the appointment-scheduling screen: shows the month of the first offered day, one
 * cell per day; only the days of the period set by {@link #setPeriod} can be picked, and a pick
 * is highlighted and handed to the {@link EventHandler}.
 */
public class CustomCalendarView extends LinearLayout {

    /** Told of the day the user picks. */
    public interface EventHandler {
        void onDayPress(CustomDate date);
    }

    private static final Locale SPANISH = new Locale("es", "MX");
    private static final String[] WEEK_DAYS = {"D", "L", "M", "M", "J", "V", "S"};

    private final TextView header;
    private final GridLayout grid;
    private final List<CustomDate> period = new ArrayList<>();
    private EventHandler eventHandler;
    private CustomDate selected;

    public CustomCalendarView(Context context) {
        this(context, null);
    }

    public CustomCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setTypeface(Typeface.DEFAULT_BOLD);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        draw();
    }

    public void setEventHandler(EventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** The days that can be picked (in the server's order); the month of the first one is shown. */
    public void setPeriod(List<CustomDate> days) {
        period.clear();
        if (days != null) {
            period.addAll(days);
        }
        selected = null;
        draw();
    }

    public CustomDate getSelectedDate() {
        return selected;
    }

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

    private void draw() {
        grid.removeAllViews();
        Calendar month = Calendar.getInstance();
        if (!period.isEmpty()) {
            month.setTime(period.get(0));
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        header.setText(new SimpleDateFormat("MMMM yyyy", SPANISH).format(month.getTime()));
        for (String name : WEEK_DAYS) {
            grid.addView(cell(name, false));
        }
        for (int i = Calendar.SUNDAY; i < month.get(Calendar.DAY_OF_WEEK); i++) {
            grid.addView(cell("", false));
        }
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            month.set(Calendar.DAY_OF_MONTH, d);
            final CustomDate date = offered(month);
            TextView cell = cell(String.valueOf(d), date != null);
            if (date != null) {
                if (date == selected) {
                    cell.setBackgroundColor(Color.parseColor("#0077C8"));
                    cell.setTextColor(Color.WHITE);
                }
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
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        cell.setEnabled(enabled);
        cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        return cell;
    }
}
