package config;

/**
 * The settings the services list reads; every call hands on to the app's one remote
 * configuration ({@link com.microsoft.clarity.rc.b}).
 */
public final class AppSettings {

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** Whether McAfee opens on its landing, where both products show with the one the line has; else its product sheet. */
    public boolean shouldShowMcAfeeLanding() {
        return com.microsoft.clarity.rc.b.i().isMcAfeeLandingEnabled();
    }
}
