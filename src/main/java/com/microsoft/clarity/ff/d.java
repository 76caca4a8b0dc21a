package com.microsoft.clarity.ff;

import android.content.Context;

import com.microsoft.clarity.tj.e;

/**
 * Data source of the address-change screen (shortened name): the signed-in user's name, Telmex
 * number and e-mail as kept in the app's preference store.
 */
public class d {

    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_TELMEX_NUMBER = "telmex_number";
    public static final String KEY_EMAIL = "user_email";

    private final Context context;

    public d(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public String userName() {
        return read(KEY_USER_NAME);
    }

    public String telmexNumber() {
        return read(KEY_TELMEX_NUMBER);
    }

    public String email() {
        return read(KEY_EMAIL);
    }

    private static String read(String key) {
        String value = e.j().l(key);
        return value == null ? "" : value;
    }
}
