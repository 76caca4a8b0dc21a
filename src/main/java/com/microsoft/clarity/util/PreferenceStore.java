package com.microsoft.clarity.util;

import com.microsoft.clarity.tj.e;

/**
 * The app's preference store under the names the on-demand success screen calls; it reads and
 * writes the same store as {@link e} (so "currentDay" is shared with the other review prompts).
 */
public final class PreferenceStore {

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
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
