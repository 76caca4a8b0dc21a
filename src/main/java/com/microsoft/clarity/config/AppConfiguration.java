package com.microsoft.clarity.config;

import com.brisarix.telmex.model.upsell.UpsellEntertainmentItems;

import java.util.List;

/**
 * The remote configuration as the upsell screen reads it; every call hands on to the app's one
 * configuration ({@link com.microsoft.clarity.rc.b}).
 */
public final class AppConfiguration {

    private static final AppConfiguration INSTANCE = new AppConfiguration();

    private AppConfiguration() {
    }

    public static AppConfiguration getInstance() {
        return INSTANCE;
    }

    /** Fetches and activates the configuration. */
    public void load() {
        com.microsoft.clarity.rc.b.i().b0();
    }

    /** Whether the new Max (HBO Max) icon is shown. */
    public boolean isNewMaxIconEnabled() {
        return com.microsoft.clarity.rc.b.i().f0();
    }

    /** The streaming items the upsell screen lists, in order; empty when none are configured. */
    public List<UpsellEntertainmentItems.ResidentialItem> getResidentialItems() {
        return com.microsoft.clarity.rc.b.i().H();
    }
}
