/*
 * Stand-in for the push SDK core (not served): the SDK's settings, kept in the app's shared
 * preferences "mce_sdk".
 */
package com.ibm.mce.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class Preferences {

    protected static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("mce_sdk", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static Date getDate(Context context, String key, Date defaultValue) {
        long time = prefs(context).getLong(key, -1L);
        return time < 0 ? defaultValue : new Date(time);
    }

    public static void setDate(Context context, String key, Date value) {
        prefs(context).edit().putLong(key, value == null ? -1L : value.getTime()).apply();
    }
}
