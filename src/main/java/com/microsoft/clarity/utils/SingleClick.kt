package com.microsoft.clarity.utils

import android.view.View

/*
 * The name some screens import the guarded click listener by
 * (`com.microsoft.clarity.utils.setOnSingleClickListener`).
 */

/** Runs [onClick] on a click, ignoring repeated taps within a second (see [onSafeClick]). */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) = onSafeClick(onClick)
