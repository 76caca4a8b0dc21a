package com.brisarix.telmex.utils;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * The context the older service pages hand to their presenters (new AppContext(activity)): it
 * keeps the context it is given and resolves resources for presenters that have no view.
 */
public class AppContext {

    private final Context context;

    public AppContext(Context context) {
        this.context = context;
    }

    /** The context given at construction (usually the host activity). */
    public Context getContext() {
        return context;
    }

    public Context getApplicationContext() {
        return context.getApplicationContext();
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }
}
