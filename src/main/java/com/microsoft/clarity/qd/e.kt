package com.microsoft.clarity.qd

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The information dialog (shortened name) that a field's help icon opens. */
object e {
    @JvmStatic
    fun a(context: Context, message: String) {
        AlertDialog.Builder(context).setMessage(message).setPositiveButton("ACEPTAR", null).show()
    }
}
