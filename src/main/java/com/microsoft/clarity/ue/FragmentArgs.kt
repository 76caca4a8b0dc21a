package com.microsoft.clarity.ue

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.microsoft.clarity.extensions.withArgs

/*
 * Fragment arguments built in place, under the shortened name the screens import
 * (`com.microsoft.clarity.ue.a`); the same as [withArgs].
 */

/** Gives the fragment the arguments [block] puts in a new Bundle, and returns it. */
fun <T : Fragment> T.a(block: Bundle.() -> Unit): T = withArgs(block)
