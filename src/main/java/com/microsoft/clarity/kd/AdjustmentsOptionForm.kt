package com.microsoft.clarity.kd

import android.widget.EditText

/** One clarification type's form: the payment's data fields and its documents' fields. */
interface AdjustmentsOptionForm : com.microsoft.clarity.v3.a {
    fun inputs(): List<EditText>
    fun files(): List<EditText>
}
