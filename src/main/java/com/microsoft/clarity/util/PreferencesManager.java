package com.microsoft.clarity.util;

import com.microsoft.clarity.tj.e;

/**
 * The app's preference store under the names the password-only login calls (it keeps "IS_PUSH"
 * and "CAMPAIGN_ID" of a push that opened the app); it reads and writes the same store as
 * {@link e}.
 */
public final class PreferencesManager {

    private static final PreferencesManager INSTANCE = new PreferencesManager();

    private PreferencesManager() {
    }

    public static PreferencesManager getInstance() {
        return INSTANCE;
    }

    /** Stores a flag. */
    public void putBoolean(String key, boolean value) {
        e.j().n(key, value);
    }

    /** Stores a text; a null value removes the key. */
    public void putString(String key, String value) {
        e.j().p(key, value);
    }
}
