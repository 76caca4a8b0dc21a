package datasource;

import android.content.Context;
import android.net.Uri;

import com.brisarix.telmex.data.preferences.SharedPreferencesManager;
import com.telmex.mitelmex.R;

/**
 * What the account screen reads about the signed-in user: the session kept in the app's
 * preferences ("sessionUsername", "sessionId") and the profile portal's address built from it.
 */
public class AccountDataSource {

    private final Context context;
    private final SharedPreferencesManager preferences;

    public AccountDataSource(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = new SharedPreferencesManager(context);
    }

    /** The signed-in user's name; "" when nobody is signed in. */
    public String getUsername() {
        String user = preferences.getString("sessionUsername");
        return user == null ? "" : user;
    }

    /** The current session's id; "" when there is none. */
    public String getSessionId() {
        String session = preferences.getString("sessionId");
        return session == null ? "" : session;
    }

    /** The profile portal's address for the signed-in user. */
    public String getProfileUrl() {
        return context.getString(R.string.service_url_profile, Uri.encode(getUsername()), Uri.encode(getSessionId()));
    }
}
