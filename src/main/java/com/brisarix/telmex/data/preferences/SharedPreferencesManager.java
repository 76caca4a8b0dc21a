package com.brisarix.telmex.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.brisarix.telmex.utils.Constants;

/**
 * {@link IPreferences} on the app's private SharedPreferences file: every instance reads and
 * writes the same store, and each write is applied at once.
 */
public class SharedPreferencesManager implements IPreferences {

    private static final String PREFERENCES_NAME = "com.telmex.mitelmex.preferences";

    private final SharedPreferences preferences;

    public SharedPreferencesManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public void setBoolean(@NonNull String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public void setString(@NonNull String key, @NonNull String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** False when the key is absent. */
    @Override
    public boolean getBoolean(@NonNull String key) {
        return preferences.getBoolean(key, false);
    }

    /** Null when the key is absent. */
    @Override
    public String getString(@NonNull String key) {
        return preferences.getString(key, null);
    }

    @Override
    public boolean hasKey(@NonNull String key) {
        return preferences.contains(key);
    }

    @Override
    public void removeKey(@NonNull String key) {
        preferences.edit().remove(key).apply();
    }

    @Override
    public void deleteData() {
        preferences.edit().clear().apply();
    }

    @Override
    public boolean shouldMigrateData() {
        return getBoolean(Constants.SHOULD_MIGRATE_DATA);
    }
}
