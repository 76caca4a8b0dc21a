/*
 * Holds the five string arguments of the amount screen. fromBundle reads them from a Bundle and
 * rejects any missing key or null value. toBundle writes them back under the same keys, so
 * fromBundle(toBundle()) gives back equal values when every field is non-null.
 */
package com.microsoft.clarity.yh;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Navigation arguments (shortened name) of the amount screen of paying without logging in
 * (PaymentOutsideOptionsFragment): the line and e-mail captured, the line's current and overdue
 * balance and its due date, as the capture screen passes them.
 */
public final class k implements NavArgs {

    /**
     * Set once by the constructor. The constructor does not check for null; only fromBundle
     * enforces the non-null rule.
     */
    private final String phoneTelmex;
    private final String email;
    private final String currentBalance;
    private final String lastBalance;
    private final String expirationDate;

    public k(String phoneTelmex, String email, String currentBalance, String lastBalance,
             String expirationDate) {
        this.phoneTelmex = phoneTelmex;
        this.email = email;
        this.currentBalance = currentBalance;
        this.lastBalance = lastBalance;
        this.expirationDate = expirationDate;
    }

    /** The arguments of a bundle; each one is required and non-null. */
    @NonNull
    public static k fromBundle(@NonNull Bundle bundle) {
        bundle.setClassLoader(k.class.getClassLoader());
        return new k(required(bundle, "phoneTelmex"), required(bundle, "email"),
                required(bundle, "currentBalance"), required(bundle, "lastBalance"),
                required(bundle, "expirationDate"));
    }

    /**
     * Keeps a missing key apart from a key that is present but null, each with its own
     * IllegalArgumentException naming the key; getString alone would return null in both cases.
     */
    private static String required(Bundle bundle, String key) {
        if (!bundle.containsKey(key)) {
            throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
        }
        String value = bundle.getString(key);
        if (value == null) {
            throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
        }
        return value;
    }

    @NonNull
    public String getPhoneTelmex() {
        return phoneTelmex;
    }

    @NonNull
    public String getEmail() {
        return email;
    }

    @NonNull
    public String getCurrentBalance() {
        return currentBalance;
    }

    @NonNull
    public String getLastBalance() {
        return lastBalance;
    }

    @NonNull
    public String getExpirationDate() {
        return expirationDate;
    }

    /**
     * Uses the same five keys fromBundle reads. A null field is still written here, and a later
     * fromBundle on that bundle would throw for it.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("phoneTelmex", phoneTelmex);
        bundle.putString("email", email);
        bundle.putString("currentBalance", currentBalance);
        bundle.putString("lastBalance", lastBalance);
        bundle.putString("expirationDate", expirationDate);
        return bundle;
    }
}
