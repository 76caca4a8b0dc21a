package com.microsoft.clarity.tj;

import com.brisarix.telmex.application.TelmexApp;
import com.brisarix.telmex.data.preferences.SharedPreferencesManager;

/**
 * The app's preference store under its shortened name: one instance ({@link #j()}) that reads and
 * writes the flags and values the screens keep between launches ("biometricEnabled",
 * "currentDay", "IS_PUSH", "CAMPAIGN_ID"...). Everything is kept in the application's
 * {@link SharedPreferencesManager} ({@link TelmexApp#sharedPreferencesManager}), so the old view
 * models and these screens share one file.
 */
public final class e {

    private static final e INSTANCE = new e();

    private e() {
    }

    /** The one store. */
    public static e j() {
        return INSTANCE;
    }

    /** The flag stored under {@code key}; false when nothing is stored. */
    public boolean f(String key) {
        return store().getBoolean(key);
    }

    /** The text stored under {@code key}; null when nothing is stored. */
    public String l(String key) {
        return store().getString(key);
    }

    /** Stores a flag. */
    public void n(String key, boolean value) {
        store().setBoolean(key, value);
    }

    /**
     * Stores a number. The store keeps flags and text only, so the number is kept as its decimal
     * text (e.g. 0 as "0").
     */
    public void o(String key, int value) {
        store().setString(key, Integer.toString(value));
    }

    /** Stores a text; a null value removes the key. */
    public void p(String key, String value) {
        if (value == null) {
            store().removeKey(key);
        } else {
            store().setString(key, value);
        }
    }

    private static SharedPreferencesManager store() {
        SharedPreferencesManager store = TelmexApp.sharedPreferencesManager;
        if (store == null) {
            throw new IllegalStateException("TelmexApp has not opened the preferences yet");
        }
        return store;
    }
}
