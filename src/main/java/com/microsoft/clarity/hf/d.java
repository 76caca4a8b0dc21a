package com.microsoft.clarity.hf;

import android.content.Context;

/**
 * Data source of the report-data screen (shortened name): the signed-in user's name and current
 * Telmex line, read as the address-change screen reads them.
 */
public class d extends com.microsoft.clarity.ff.d {

    public d(Context context) {
        super(context);
    }
}
