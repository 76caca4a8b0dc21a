package com.microsoft.clarity.utils

import android.view.View

/*
 * The name some screens import the guarded click listener by
 * (`com.microsoft.clarity.utils.setOnSingleClickListener`).
 */

/** Runs [onClick] on a click, ignoring repeated taps within a second (see [onSafeClick]). */
fun View.setOnSingleClickListener(onClick: (View) -> Unit) = onSafeClick(onClick)

/** Same as [onSafeClick], under the name the personal-data screen calls it by. */
fun View.setOnSafeClick(onClick: (View) -> Unit) = onSafeClick(onClick)

/** Runs [onClick] each time the view is clicked. */
fun View.onClick(onClick: () -> Unit) = setOnClickListener { onClick() }

/** Same as [onSafeClick], under the name the direct-debit screen calls it by. */
fun View.setSafeOnClickListener(onClick: (View) -> Unit) = onSafeClick(onClick)
