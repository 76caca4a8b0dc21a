package prefs;

import android.content.Context;

import com.microsoft.clarity.prefs.PreferencesManager;

/** The counters and flags the home's pop-ups keep (the app's PreferencesManager, by this name). */
public class SessionPrefs extends PreferencesManager {

    public SessionPrefs(Context context) {
        super(context);
    }
}
