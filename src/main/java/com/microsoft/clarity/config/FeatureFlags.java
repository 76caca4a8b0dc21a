package com.microsoft.clarity.config;

/**
 * Feature switches of the offer rows; every call hands on to the app's one remote configuration
 * ({@link com.microsoft.clarity.rc.b}).
 */
public final class FeatureFlags {

    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    /** Fetches and activates the configuration. */
    public void load() {
        com.microsoft.clarity.rc.b.i().b0();
    }

    /** Whether HBO Max is shown with its new logo. */
    public boolean isHboMaxEnabled() {
        return com.microsoft.clarity.rc.b.i().f0();
    }
}
