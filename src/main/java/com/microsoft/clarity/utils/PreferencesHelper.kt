package com.microsoft.clarity.utils

import android.content.Context
import com.brisarix.telmex.data.preferences.SharedPreferencesManager

/**
 * The app's preferences read and written from a screen with just a context: the same store as
 * [SharedPreferencesManager] (e.g. the "refreshEntertainment" flag that asks the entertainment
 * screen to load again).
 */
object PreferencesHelper {

    /** The flag stored under [key], or [default] when nothing is stored. */
    fun getBoolean(context: Context, key: String, default: Boolean): Boolean {
        val store = SharedPreferencesManager(context)
        return if (store.hasKey(key)) store.getBoolean(key) else default
    }

    /** Stores a flag. */
    fun putBoolean(context: Context, key: String, value: Boolean) {
        SharedPreferencesManager(context).setBoolean(key, value)
    }

    /** Forgets [key]. */
    fun remove(context: Context, key: String) {
        SharedPreferencesManager(context).removeKey(key)
    }
}
