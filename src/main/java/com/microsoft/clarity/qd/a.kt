package com.microsoft.clarity.qd

import android.content.Context
import android.widget.ArrayAdapter
import com.telmex.mitelmex.R

/** The lines (shortened name) of a drop-down field, one text each. */
class a(context: Context, lines: List<String?>) :
    ArrayAdapter<String?>(context, R.layout.material_list_item, lines)
