package com.microsoft.clarity.tj;

import android.content.Context;

import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.microsoft.clarity.yb.b0;

/**
 * Clears what a login that failed half way left behind (shortened name): the session keys that
 * its first steps wrote (refresh token, profile, session id, kind and user), so that no screen
 * takes the half-open session for a signed-in user. The remembered user and password stay.
 */
public final class c {

    private c() {
    }

    public static void a(Context context) {
        SharedPreferencesManager preferences = new SharedPreferencesManager(context);
        for (String key : b0.SESSION_KEYS) {
            preferences.removeKey(key);
        }
    }
}
