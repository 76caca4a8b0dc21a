/*
 * Draws each CalendarDate as one day cell of the calendar grid. Cells outside the displayed month
 * are blank, a selected day uses the view's today and text colors, other days are colored by
 * status, and the current day is shown in bold. Colors are read from the owning IbdCalendarView's
 * public fields on every getView call.
 */
package com.brisarix.telmex.utils.IbdCustomCalendar;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telmex.mitelmex.R;

import java.util.ArrayList;
import java.util.Calendar;
import androidx.core.content.ContextCompat;

class CalendarDayAdapter extends ArrayAdapter<CalendarDate>
{
    // current displayed month
    private Calendar currentMonth;

    // calendar logic cells
    private ArrayList<CalendarDate> days;

    // inflater to build cell layout
    private LayoutInflater inflater;

    private final IbdCalendarView calendarView;

    CalendarDayAdapter(IbdCalendarView calendarView, Context context, ArrayList<CalendarDate> days, Calendar currentMonth)
    {
        super(context, R.layout.control_calendar_day, days);
        this.days = days;
        this.currentMonth = currentMonth;
        this.calendarView = calendarView;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Unmarks every day and triggers a redraw, so rows are rebuilt from the updated flags.
     */
    void clearSelection()
    {
        int i = 0;
        while (i < days.size()) {
            if (getItem(i) != null)
                getItem(i).setSelected(false);
            i++;
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        CalendarDate selectedDate = getItem(position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        int mDayOfMonth = calendar.get(Calendar.DATE);
        int mMonth = calendar.get(Calendar.MONTH);
        int mNow = calendar.get(Calendar.YEAR);

        // A recycled view is reused when one is given, so every property set below has to be reset
        // each time.
        if (view == null) {
            view = inflater.inflate(R.layout.control_calendar_day, parent, false);
        }

        // A leading cell from the previous month's last week has a different month value, so it
        // gets an empty label and no background and returns early.
        if (mMonth != currentMonth.get(Calendar.MONTH) || mNow != currentMonth.get(Calendar.YEAR)) {
            TextView blankText = view.findViewById(R.id.day);
            blankText.setText("");
            blankText.setBackgroundResource(0);
            return view;
        }

        TextView dayText = view.findViewById(R.id.day);
        // Clears any drawable background left on a recycled view before a color is applied.
        dayText.setBackgroundResource(0);
        // Selection takes precedence over status when picking colors.
        if(selectedDate.isSelected())
        {
            dayText.setBackgroundColor(calendarView.todayColor);
            dayText.setTextColor(calendarView.textColor);
        }
        else {
            switch (selectedDate.getStatus())
            {
                case AVAILABLE:
                    dayText.setBackgroundColor(calendarView.availableColor);
                    dayText.setTextColor(calendarView.textColor);
                    break;

                case UNAVAILABLE:
                    dayText.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.pale_grey_four));
                    dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    break;

                case UNSELECTABLE:
                    dayText.setBackgroundColor(ContextCompat.getColor(getContext(),android.R.color.white));
                    dayText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    break;
            }
        }

        // if it is today, set it to bold
        dayText.setTypeface(null, Typeface.NORMAL);
        Calendar today = Calendar.getInstance();
        // Compares day, month and year rather than instants, so the time of day stored in the cell
        // does not matter.
        if (mDayOfMonth == today.get(Calendar.DATE) && mMonth == today.get(Calendar.MONTH) && mNow == today.get(Calendar.YEAR)) {
            dayText.setTypeface(null, Typeface.BOLD);
        }

        // set text
        dayText.setText(String.valueOf(calendar.get(Calendar.DATE)));

        return view;
    }
}
