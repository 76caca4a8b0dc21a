/*
 * Contract for a key-value store of booleans and strings, with checks for a key, removal of one
 * key, deletion of all data, and a flag saying whether stored data should be migrated.
 */
package com.brisarix.telmex.data.preferences;

import androidx.annotation.NonNull;

public interface IPreferences {
    //saving
    void setBoolean(@NonNull final String key, final boolean value);
    void setString(@NonNull final String key, @NonNull final String value);

    //reading
    boolean getBoolean(@NonNull final String key);
    String getString(@NonNull final String key);

    //other
    boolean hasKey(@NonNull final String key);
    void removeKey(@NonNull final String key);
    void deleteData();
    boolean shouldMigrateData();

}
