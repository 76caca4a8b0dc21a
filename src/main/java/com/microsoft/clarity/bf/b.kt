package com.microsoft.clarity.bf

import android.graphics.drawable.Drawable
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade

/** Calendar decorator (shortened name): every day outside the free [days], on [drawable]. */
class b(private val drawable: Drawable, private val days: Collection<CalendarDay>) : DayViewDecorator {
    override fun shouldDecorate(day: CalendarDay): Boolean = !days.contains(day)

    override fun decorate(view: DayViewFacade) = view.setBackgroundDrawable(drawable)
}
