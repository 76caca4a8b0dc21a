package com.microsoft.clarity.hf;

import android.content.Context;

import com.microsoft.clarity.tj.e;

/**
 * Data source of the report-data screen (shortened name): the signed-in user's name and Telmex
 * number as kept in the app's preference store (same keys as the address-change screen).
 */
public class d {

    private final Context context;

    public d(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String userName() {
        return read(com.microsoft.clarity.ff.d.KEY_USER_NAME);
    }

    public String telmexNumber() {
        return read(com.microsoft.clarity.ff.d.KEY_TELMEX_NUMBER);
    }

    private static String read(String key) {
        String value = e.j().l(key);
        return value == null ? "" : value;
    }
}
