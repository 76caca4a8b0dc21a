package com.microsoft.clarity.utils

import android.os.SystemClock
import android.view.View

/*
 * A click listener that ignores the repeated taps of an impatient user, imported by the screens as
 * `com.microsoft.clarity.utils.onSafeClick`.
 */

/** Shortest time between two handled clicks of one view, in milliseconds. */
private const val SAFE_CLICK_INTERVAL_MS = 1_000L

/** Runs [onClick] on a click, unless the view's last handled click was under a second ago. */
fun View.onSafeClick(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL_MS) {
            lastClick = now
            onClick(view)
        }
    }
}
