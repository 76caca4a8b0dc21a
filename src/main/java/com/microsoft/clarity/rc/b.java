package com.microsoft.clarity.rc;

import com.brisarix.telmex.model.upsell.UpsellEntertainmentItems;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's remote configuration under its shortened name: one instance ({@link #i()}) holding
 * the switches and texts the screens read (which checks run before an upsell, whether sign-up,
 * paying without login and the logout button are offered, the McAfee product cards, the demo
 * accounts for store review...).
 *
 * <p>There is no configuration service here, so the values are the in-app defaults below, each
 * under a plain key. {@link #b0()} is the fetch-and-activate step the screens wait for: it makes
 * the defaults the active values and completes at once.
 */
public final class b {

    private static final String SHOW_LOGOUT_BUTTON = "show_logout_button";
    private static final String BIOMETRIC_LOGIN_ENABLED = "biometric_login_enabled";
    private static final String AGREEMENT_CHECK_ENABLED = "agreement_check_enabled";
    private static final String DEBT_CHECK_ENABLED = "debt_check_enabled";
    private static final String BLOCKED_SERVICES_CHECK_ENABLED = "blocked_services_check_enabled";
    private static final String MCAFEE_HIRE_PAUSED = "mcafee_hire_paused";
    private static final String MCAFEE_LANDING_ENABLED = "mcafee_landing_enabled";
    private static final String HBO_MAX_NEW_LOGO = "hbo_max_new_logo";
    private static final String SIGN_UP_ENABLED = "sign_up_enabled";
    private static final String PAYMENT_WITHOUT_LOGIN_ENABLED = "payment_without_login_enabled";
    private static final String APPLE_TV_TITLE = "apple_tv_title";
    private static final String APPLE_TV_DESCRIPTION = "apple_tv_description";
    private static final String AMAZON_GIFT_CARD_DATE = "amazon_gift_card_date";
    private static final String MCAFEE_ANTIVIRUS = "mcafee_antivirus";
    private static final String MCAFEE_TOTAL_SECURITY = "mcafee_total_security";
    private static final String UPSELL_ENTERTAINMENT_ITEMS = "upsell_entertainment_items";
    private static final String DEMO_USER = "demo_user";
    private static final String DEMO_EMAIL = "demo_email";
    private static final String DEMO_PASSWORD = "demo_password";
    private static final String DEMO_SSO_BASE_URL = "demo_sso_base_url";

    private static final b INSTANCE = new b();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private b() {
        defaults.put(SHOW_LOGOUT_BUTTON, "true");
        defaults.put(BIOMETRIC_LOGIN_ENABLED, "false");
        defaults.put(AGREEMENT_CHECK_ENABLED, "true");
        defaults.put(DEBT_CHECK_ENABLED, "true");
        defaults.put(BLOCKED_SERVICES_CHECK_ENABLED, "true");
        defaults.put(MCAFEE_HIRE_PAUSED, "false");
        defaults.put(MCAFEE_LANDING_ENABLED, "true");
        defaults.put(HBO_MAX_NEW_LOGO, "true");
        defaults.put(SIGN_UP_ENABLED, "true");
        defaults.put(PAYMENT_WITHOUT_LOGIN_ENABLED, "true");
        defaults.put(APPLE_TV_TITLE, "Apple TV+ incluido");
        defaults.put(APPLE_TV_DESCRIPTION,
                "Disfruta las series y películas originales de Apple sin costo adicional con tu paquete.");
        defaults.put(AMAZON_GIFT_CARD_DATE, "Promoción válida del 1 de julio al 31 de diciembre de 2025.");
        defaults.put(MCAFEE_ANTIVIRUS,
                "{\"numberOfDevices\":\"3\",\"price\":\"$0\",\"buttonText\":\"Continuar\"}");
        defaults.put(MCAFEE_TOTAL_SECURITY,
                "{\"numberOfDevices\":\"10\",\"price\":\"$49\",\"buttonText\":\"Contratar\"}");
        // An empty catalog: the entertainment screens then list the services in their own order.
        defaults.put(UPSELL_ENTERTAINMENT_ITEMS, "[]");
        // No demo accounts are configured (null never equals typed credentials); their base URL
        // is the production one.
        defaults.put(DEMO_SSO_BASE_URL, "https://sso.example/api/");
    }

    /** The one configuration. */
    public static b i() {
        return INSTANCE;
    }

    /**
     * Fetches and activates the configuration: the defaults become the active values. The task
     * is already complete; its result is true when values were activated by this call.
     */
    public synchronized Task<Boolean> b0() {
        boolean changed = !active.equals(defaults);
        active.clear();
        active.putAll(defaults);
        return Tasks.forResult(changed);
    }

    /** Whether the drawer shows the logout button. */
    public boolean M() {
        return bool(SHOW_LOGOUT_BUTTON);
    }

    /** Whether login with face or fingerprint is offered (logout then keeps the user for it). */
    public boolean V() {
        return bool(BIOMETRIC_LOGIN_ENABLED);
    }

    /** Whether a streaming upsell first checks for a pending payment promise. */
    public boolean Q() {
        return bool(AGREEMENT_CHECK_ENABLED);
    }

    /** Whether a streaming upsell first checks for an overdue balance. */
    public boolean O() {
        return bool(DEBT_CHECK_ENABLED);
    }

    /** Whether a streaming upsell first checks the line's blocked services. */
    public boolean Y() {
        return bool(BLOCKED_SERVICES_CHECK_ENABLED);
    }

    /** Whether hiring McAfee products is paused (the confirmation screen then does nothing). */
    public boolean W() {
        return bool(MCAFEE_HIRE_PAUSED);
    }

    /** Whether the services list opens McAfee on its landing rather than its product sheet. */
    public boolean isMcAfeeLandingEnabled() {
        return bool(MCAFEE_LANDING_ENABLED);
    }

    /** Whether the new HBO Max logo is shown. */
    public boolean f0() {
        return bool(HBO_MAX_NEW_LOGO);
    }

    /** Whether sign-up is offered. */
    public boolean g0() {
        return bool(SIGN_UP_ENABLED);
    }

    /** Whether paying without logging in is offered. */
    public boolean h0() {
        return bool(PAYMENT_WITHOUT_LOGIN_ENABLED);
    }

    /** Title of the Apple TV+ note on an upsell offer. */
    public String x() {
        return string(APPLE_TV_TITLE);
    }

    /** Text of the Apple TV+ note on an upsell offer. */
    public String y() {
        return string(APPLE_TV_DESCRIPTION);
    }

    /** The validity of the Amazon gift card promotion, as the home's pop-up shows it. */
    public String getAmazonGiftCardDate() {
        return string(AMAZON_GIFT_CARD_DATE);
    }

    /** The Antivirus (SVAI2) card: JSON with "numberOfDevices", "price" and "buttonText". */
    public String v() {
        return string(MCAFEE_ANTIVIRUS);
    }

    /** The Total Security (SVAI3) card: JSON with "numberOfDevices", "price" and "buttonText". */
    public String w() {
        return string(MCAFEE_TOTAL_SECURITY);
    }

    /**
     * The order in which the entertainment screens offer the services, from a JSON array of
     * items; empty when none is configured or the value can't be read.
     */
    public List<UpsellEntertainmentItems.ResidentialItem> H() {
        String json = string(UPSELL_ENTERTAINMENT_ITEMS);
        if (json == null || json.trim().isEmpty()) {
            return Collections.emptyList();
        }
        try {
            UpsellEntertainmentItems.ResidentialItem[] items =
                    new Gson().fromJson(json, UpsellEntertainmentItems.ResidentialItem[].class);
            return items == null ? Collections.emptyList() : new ArrayList<>(Arrays.asList(items));
        } catch (JsonParseException e) {
            return Collections.emptyList();
        }
    }

    /** The demo account's user name; null when there is none. */
    public String D() {
        return string(DEMO_USER);
    }

    /** The demo account's e-mail; null when there is none. */
    public String E() {
        return string(DEMO_EMAIL);
    }

    /** The demo accounts' password; null when there is none. */
    public String I() {
        return string(DEMO_PASSWORD);
    }

    /** Base URL (ending in a slash) of the SSO service the demo accounts log in to. */
    public String d() {
        return string(DEMO_SSO_BASE_URL);
    }

    /** The active value, or the default while nothing has been activated. */
    private synchronized String string(String key) {
        return active.containsKey(key) ? active.get(key) : defaults.get(key);
    }

    private boolean bool(String key) {
        return Boolean.parseBoolean(string(key));
    }
}
