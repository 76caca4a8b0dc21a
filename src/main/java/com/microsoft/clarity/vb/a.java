package com.microsoft.clarity.vb;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * The string source (shortened name) of the result screen's presenter: reads string resources
 * through a context (the application), so the presenter holds no screen for them.
 */
public class a {

    private final Context context;

    public a(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }

    /** The args fill the format placeholders of the string resource. */
    public String getString(@StringRes int id, Object... args) {
        return context.getString(id, args);
    }
}
