package com.microsoft.clarity.tj

import android.view.View
import com.microsoft.clarity.utils.onSafeClick

/*
 * The guarded click listener under the name the screens import it by
 * (`com.microsoft.clarity.tj.setOnSafeClick`).
 */

/** Same as [onSafeClick]: runs [onClick] on a click, ignoring repeated taps within a second. */
fun View.setOnSafeClick(onClick: (View) -> Unit) = onSafeClick(onClick)
