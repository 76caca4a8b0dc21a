package com.microsoft.clarity.qh;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Adapter (shortened name) of a spinner of states: one row of text for each state's name.
 */
public class j2 extends ArrayAdapter<String> {

    public j2(Context context, List<String> states) {
        super(context, android.R.layout.simple_spinner_item, states);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
