package com.microsoft.clarity.yf

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * One row (shortened name) of a list of mail accounts: the account's address.
 */
class a(context: Context, attrs: AttributeSet?, account: String?) : AppCompatTextView(context, attrs) {

    init {
        text = account ?: ""
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        val padding = (8 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }
}
