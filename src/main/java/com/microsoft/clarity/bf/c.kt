package com.microsoft.clarity.bf

import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/**
 * Calendar decorator (shortened name): the chosen day on [drawable]; [c] moves it and redraws the
 * [calendar]'s decorations.
 */
class c(private val drawable: Drawable, private var selected: CalendarDay?, private val calendar: MaterialCalendarView) :
    DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean = day == selected

    override fun decorate(view: DayViewFacade) = view.setBackgroundDrawable(drawable)

    fun c(day: CalendarDay?) {
        selected = day
        calendar.invalidateDecorators()
    }
}
