package com.microsoft.clarity.kd

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.telmex.mitelmex.R

/**
 * View binding (shortened name) of fragment_mcafee_error (the McAfee and Microsoft 365 errors): the title [h], the message [g], a name
 * [tvName], the button [bError] and the help lines.
 */
class h6 private constructor(private val root: View) : com.microsoft.clarity.v3.a {
    @JvmField val g: TextView = root.findViewById(R.id.tv_mcafee_error_message)
    @JvmField val h: TextView = root.findViewById(R.id.tv_mcafee_error_title)
    @JvmField val tvName: TextView = root.findViewById(R.id.tv_name)
    @JvmField val bError: Button = root.findViewById(R.id.b_error)
    @JvmField val tvConfirmationHelp: TextView = root.findViewById(R.id.tv_confirmation_help)
    @JvmField val tvConfirmationHelpNumber: TextView = root.findViewById(R.id.tv_confirmation_help_number)

    override fun g(): View = root

    companion object {
        @JvmStatic
        fun c(inflater: LayoutInflater): h6 = c(inflater, null, false)

        @JvmStatic
        fun c(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): h6 {
            val view = inflater.inflate(R.layout.fragment_mcafee_error, parent, false)
            if (attachToParent) parent?.addView(view)
            return h6(view)
        }
    }
}
