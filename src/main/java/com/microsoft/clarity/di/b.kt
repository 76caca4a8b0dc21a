package com.microsoft.clarity.di

import android.content.Context
import android.widget.ArrayAdapter
import com.brisarix.telmex.model.sso.PhoneBean
import com.telmex.mitelmex.R

/**
 * Spinner adapter (shortened name) of the user's lines: each line's number in one row.
 */
class b(context: Context, phones: List<PhoneBean>) :
    ArrayAdapter<String>(context, R.layout.custom_spinner_item, phones.map { it.phone ?: "" }) {

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
