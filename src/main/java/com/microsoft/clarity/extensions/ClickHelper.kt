package com.microsoft.clarity.extensions

import android.view.View
import com.microsoft.clarity.tj.x

/** The click helper of x.d under the name the password screens call it by. */
object ClickHelper {

    /** Runs [onClick] each time [view] is clicked. */
    fun setOnClick(view: View, onClick: () -> Unit) = x.d(view, onClick)
}
