package com.microsoft.clarity.prefs;

import android.content.Context;

import com.brisarix.telmex.data.preferences.SharedPreferencesManager;

/**
 * The app's preferences as the upsell screen reads them (counters and flags of its pop-ups). The
 * values live in the app's {@link SharedPreferencesManager}; numbers are kept as their text.
 */
public class PreferencesManager {

    private final SharedPreferencesManager preferences;

    public PreferencesManager(Context context) {
        preferences = new SharedPreferencesManager(context);
    }

    public boolean contains(String key) {
        return preferences.hasKey(key);
    }

    /** The flag under key; false when nothing is stored. */
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key);
    }

    /** The number under key; 0 when nothing (or no number) is stored. */
    public int getInt(String key) {
        try {
            return Integer.parseInt(preferences.getString(key).trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void putInt(String key, int value) {
        preferences.setString(key, String.valueOf(value));
    }

    public void putBoolean(String key, boolean value) {
        preferences.setBoolean(key, value);
    }
}
