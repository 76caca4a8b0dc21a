package com.microsoft.clarity.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment

/*
 * Fragment arguments built in place (`com.microsoft.clarity.extensions.withArgs`).
 */

/** Gives the fragment the arguments [block] puts in a new Bundle, and returns it. */
fun <T : Fragment> T.withArgs(block: Bundle.() -> Unit): T {
    arguments = Bundle().apply(block)
    return this
}
