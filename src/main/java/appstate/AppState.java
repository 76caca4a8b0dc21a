package appstate;

import com.brisarix.telmex.application.TelmexApp;

/**
 * What the app knows of the open session, app-wide, as the login stored it in the shared
 * preferences.
 */
public final class AppState {

    private static final AppState INSTANCE = new AppState();

    private AppState() {
    }

    public static AppState get() {
        return INSTANCE;
    }

    /** A business session ("sessionKind"), whose accounts have the business offer. */
    public boolean hasPrimeSubscription() {
        return TelmexApp.sharedPreferencesManager != null
                && "business".equals(TelmexApp.sharedPreferencesManager.getString("sessionKind"));
    }
}
