/*
 * A month calendar view that inflates its own layout and builds a six-week grid of CalendarDate
 * cells through CalendarDayAdapter. Months are paged with the arrow buttons or the grid's touch
 * callbacks. Tapping a day from yesterday onward makes it the selection start, and updateCalendar
 * then marks it and the following cells, up to range of them, and can pass the collected dates to
 * the event handler. Each month or selection change rebuilds the whole cell list and a new
 * adapter.
 */
package com.brisarix.telmex.utils.IbdCustomCalendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.microsoft.clarity.uj.d;
import com.telmex.mitelmex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class IbdCalendarView extends LinearLayout
{
    // number of consecutive days selected starting at the chosen date
    private int range = -1;
    /**
     * Public so CalendarDayAdapter can read them while drawing; readColors fills them during init.
     */
    public int availableColor;
    public int highlightColor;
    public int textColor;
    public int todayColor;

    // current displayed month
    private Calendar currentMonth = Calendar

            .getInstance();

    // date format pattern for the title
    private String dateFormat;
    /**
     * Millisecond time of the first selected day. It is null until a day is tapped or today is
     * selected.
     */
    private Long selectedDate;
    private List<Long> selectedDates;

    // event handling
    private d eventHandler = null;

    // internal components
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView txtDate;
    private GridView grid;

    public IbdCalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        // Created before init because init already runs updateCalendar.
        selectedDates = new ArrayList<>();

        init(context, attrs);
    }

    /**
     * The layout has to be inflated before bindViews looks up children. The format and colors have
     * to be read before the first updateCalendar formats the title and the adapter draws cells.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init(Context context, AttributeSet attrs)
    {
        ( (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.control_calendar, this);

        readDateFormat(attrs);
        readColors(attrs);

        bindViews();
        setListeners();

        updateCalendar(false, false);

        grid.setOnTouchListener(new com.microsoft.clarity.vj.b(getContext()) {
            @Override
            public void a() {
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
                // Callback c moves one month forward and d moves one month back, the same as the
                // arrow buttons.
                currentMonth.add(Calendar.MONTH, 1);
                updateCalendar(false, false);
            }


            @Override
            public void d() {
                currentMonth.add(Calendar.MONTH, -1);
                updateCalendar(false, false);
            }

            @Override
            public void e() {
            }
        });
    }

    private void setListeners()
    {
        btnNext.setOnClickListener(v -> onNextClick(v));
        btnPrev.setOnClickListener(v -> onPrevClick(v));
        grid.setOnItemClickListener((parent, view, position, id) -> onDayClick(parent, view, position, id));
    }

    private void bindViews()
    {
        btnPrev = findViewById(R.id.calendar_prev_button);
        btnNext = findViewById(R.id.calendar_next_button);
        txtDate = findViewById(R.id.calendar_date_display);
        grid = findViewById(R.id.calendar_grid);
    }

    private void onNextClick(View v)
    {
        currentMonth.add(Calendar.MONTH, 1);
        updateCalendar(false, false);
    }

    private void onPrevClick(View v)
    {
        currentMonth.add(Calendar.MONTH, -1);
        updateCalendar(false, false);
    }

    private void onDayClick(AdapterView<?> parent, View v, int position, long id)
    {
        CalendarDate clickedDate = (CalendarDate) parent.getItemAtPosition(position);

        // Without a handler the tap is ignored, because the rebuild below reports the selection to
        // the handler.
        if (eventHandler == null) return;

        Date currentDate = new Date();
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTime(currentDate);
        // yesterday is exactly one day before this instant, so instants are compared. A cell 25
        // hours back counts as past, while one 23 hours back does not.
        currentCal.add(Calendar.DATE, -1);
        Date yesterday = currentCal.getTime();

        long time = clickedDate.getTime();
        Date pressedDate = new Date(time);

        if (pressedDate.before(yesterday)) {
            clickedDate.setStatus(CalendarDate.DayStatus.UNAVAILABLE);
            updateCalendar(false, false);
        } else {
            clickedDate.setStatus(CalendarDate.DayStatus.UNSELECTABLE);

                // A new list drops the previous selection before the rebuild collects the new days
                // into it.
                selectedDates = new ArrayList<>();
                selectedDate = clickedDate.getTime();
                ((CalendarDayAdapter) grid.getAdapter()).clearSelection();

                updateCalendar(true, false);
        }
    }

    private void readColors(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.microsoft.clarity.ub.a.a);

        try {
            // Indices into the styleable array are 3 for today, 0 for available, 4 for highlight
            // and 2 for text, each falling back to an app color resource. The finally block
            // recycles the array even if a lookup throws.
            todayColor = a.getColor(3,
                    getResources().getColor(R.color.today));
            availableColor = a.getColor(0,
                    getResources().getColor(R.color.available_day));
            highlightColor = a.getColor(4,
                    getResources().getColor(R.color.tomato));
            textColor = a.getColor(2,
                    getResources().getColor(R.color.white));
        } finally {
            a.recycle();
        }
    }

    private void readDateFormat(AttributeSet attrs)
    {
        TypedArray a = getContext().obtainStyledAttributes(attrs, com.microsoft.clarity.ub.a.a);

        try {
            // Index 1 holds the title pattern; when it is absent, "MMM yyyy" is used.
            dateFormat = a.getString(1);
            if (dateFormat == null)
                dateFormat = "MMM yyyy";
        } finally {
            a.recycle();
        }
    }

    public int getRange() {
        return range;
    }

    public void updateCalendar(Boolean notifyDateSelected, Boolean selectToday)
    {
        ArrayList<CalendarDate> cells = new ArrayList<>();
        Calendar calendar = (Calendar) currentMonth.clone();

        // determine the cell for current month's beginning
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gets three leading
        // cells from the previous month.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // move calendar backwards to the beginning of the week
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);
        Calendar today = Calendar.getInstance();
        int acum = 0;
        boolean isSelecting = false;

        // fill cells (six weeks, 42 days)
        while (cells.size() < 42) {
            Date date = calendar.getTime();
            CalendarDate calDate = new CalendarDate(date.getTime(), CalendarDate.DayStatus.UNSELECTABLE);
            // Matches selectedDate by exact milliseconds. From that cell onward isSelecting stays
            // true, and cells are marked while acum is below range. With range 3 and a match on
            // cell 10, cells 10 to 12 are marked, and a range of zero or less marks none.
            if ( (selectedDate != null && date.getTime() == selectedDate) || isSelecting) {
                if(acum < range){
                    if (notifyDateSelected)
                        selectedDates.add(date.getTime());
                    calDate.setSelected(true);
                    ++acum;
                }
                isSelecting = true;
            }
            else if (selectToday) {
                // Compares calendar fields, so today's cell matches at any time of day. It becomes
                // selectedDate and is collected even when notifyDateSelected is false.
                Calendar temp = Calendar.getInstance();
                temp.setTime(calDate);
                int day = temp.get(Calendar.DATE);
                int mon = temp.get(Calendar.MONTH);
                int yea = temp.get(Calendar.YEAR);

                if ( (day == today.get(Calendar.DATE) && mon == today.get(Calendar.MONTH) && yea == today.get(Calendar.YEAR)) || isSelecting) {
                    selectedDate = calDate.getTime();

                    if(acum < range){
                        selectedDates.add(date.getTime());
                        calDate.setSelected(true);
                        ++acum;
                    }
                    isSelecting = true;
                }
            }

            Date currentDate = new Date();

            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(currentDate);
            currentCal.add(Calendar.DATE, -1);
            Date yesterday = currentCal.getTime();

            long time = calDate.getTime();

            Date pressedDate = new Date(time);

            // Status ignores selection: every cell ends up UNAVAILABLE if it falls before this
            // instant minus one day, and UNSELECTABLE otherwise.
            if (pressedDate.before(yesterday)) {
                calDate.setStatus(CalendarDate.DayStatus.UNAVAILABLE);
            } else {
                calDate.setStatus(CalendarDate.DayStatus.UNSELECTABLE);
            }
            cells.add(calDate);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // currentMonth itself is passed, not the clone, so the adapter compares each cell against
        // the displayed month.
        grid.setAdapter(new CalendarDayAdapter(this, getContext(), cells, currentMonth));

        // update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());

        txtDate.setText(sdf.format(currentMonth.getTime()));

        // eventHandler is dereferenced here, so a notifying rebuild needs setEventHandler to have
        // been called first.
        if (notifyDateSelected)
            eventHandler.a(selectedDates);
    }

    public void setEventHandler(d eventHandler)
    {
        this.eventHandler = eventHandler;
    }

    /**
     * A rebuild happens only when the collected count differs from the new range. With dates
     * already collected, it restarts from selectedDate; with none, it starts at today. For
     * example, range 3 with nothing chosen marks today and the next two cells.
     */
    public void setRange(int range) {
        this.range = range;

        if(selectedDates != null && selectedDates.size() != range){
            if(selectedDates.size() > 0){
                selectedDates = new ArrayList<>();
                updateCalendar(true, false);
            }
            else{
                updateCalendar(true, true);
            }
        }
    }
}
