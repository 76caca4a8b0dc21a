/*
 * Binds a scheduling form held in a ScrollView: a MaterialCalendarView for the day, a time picker
 * field, contact fields each paired with its TextInputLayout, and the schedule button. The
 * companion's c inflates the layout and passes the root to a, which looks up every id and feeds
 * the private constructor. Java callers reach both as static methods through @JvmStatic and read
 * the views as plain fields through @JvmField. g returns the same ScrollView that is also exposed
 * as p.
 */
package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_fiber_optic_scheduler: the calendar ([c]), the hint
 * to pick a day ([E]), the time section ([e]: chosen day [D], time field [w] with its list [q]),
 * the contact section ([f]: name [l]/[m], phone [h]/[r] and its confirmation [i]/[s], e-mail
 * [k]/[u] and its confirmation [j]/[t]), the schedule button ([b]) and the scroll view ([p]).
 */
class p5 private constructor(
    private val rootView: ScrollView,
    @JvmField val b: Button,
    @JvmField val c: MaterialCalendarView,
    @JvmField val D: TextView,
    @JvmField val E: View,
    @JvmField val e: View,
    @JvmField val f: View,
    @JvmField val h: EditText,
    @JvmField val i: EditText,
    @JvmField val j: EditText,
    @JvmField val k: EditText,
    @JvmField val l: EditText,
    @JvmField val m: TextInputLayout,
    @JvmField val p: ScrollView,
    @JvmField val q: AutoCompleteTextView,
    @JvmField val r: TextInputLayout,
    @JvmField val s: TextInputLayout,
    @JvmField val t: TextInputLayout,
    @JvmField val u: TextInputLayout,
    @JvmField val w: TextInputLayout
) : com.microsoft.clarity.v3.a {

    override fun g(): View = rootView

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): p5 {
            // parent only supplies layout params here; attaching is left to the step below so that
            // inflate returns the layout root, not parent.
            val root = inflater.inflate(R.layout.fragment_fiber_optic_scheduler, parent, false)
            if (attachToParent) {
                // The ?. skips addView when parent is null, so attachToParent true with no parent
                // returns a detached binding instead of throwing.
                parent?.addView(root)
            }
            return a(root)
        }

        /**
         * Arguments follow constructor order, not id order: for example j gets the e-mail
         * confirmation field and k the e-mail field, so swapping two same-typed lookups here would
         * compile and silently bind the wrong views.
         */
        @JvmStatic
        fun a(root: View): p5 = p5(
            root as ScrollView,
            root.findViewById(R.id.b_fiber_optic_schedule),
            root.findViewById(R.id.mcv_fiber_optic_days),
            root.findViewById(R.id.tv_fiber_optic_selected_date),
            root.findViewById(R.id.tv_fiber_optic_pick_day),
            root.findViewById(R.id.ll_fiber_optic_time),
            root.findViewById(R.id.ll_fiber_optic_contact),
            root.findViewById(R.id.tiet_fiber_optic_phone),
            root.findViewById(R.id.tiet_fiber_optic_phone_confirm),
            root.findViewById(R.id.tiet_fiber_optic_email_confirm),
            root.findViewById(R.id.tiet_fiber_optic_email),
            root.findViewById(R.id.tiet_fiber_optic_name),
            root.findViewById(R.id.til_fiber_optic_name),
            root,
            root.findViewById(R.id.actv_fiber_optic_time),
            root.findViewById(R.id.til_fiber_optic_phone),
            root.findViewById(R.id.til_fiber_optic_phone_confirm),
            root.findViewById(R.id.til_fiber_optic_email_confirm),
            root.findViewById(R.id.til_fiber_optic_email),
            root.findViewById(R.id.til_fiber_optic_time)
        )
    }
}
