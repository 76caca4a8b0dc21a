package com.microsoft.clarity.utils;

import com.microsoft.clarity.tj.e;

/**
 * The app's preference store under the names the result screen (EmergentResponseActivity)
 * calls; it reads and writes the same store as {@link e}, so "currentDay" (when the in-app review
 * was last asked for) is shared with the other screens that ask for one.
 */
public final class PreferencesManager {

    private static final PreferencesManager INSTANCE = new PreferencesManager();

    private PreferencesManager() {
    }

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /** The text stored under {@code key}; null when nothing is stored. */
    public String getString(String key) {
        return e.j().l(key);
    }

    /** Stores a text. */
    public void putString(String key, String value) {
        e.j().p(key, value);
    }
}
