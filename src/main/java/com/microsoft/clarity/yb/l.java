package com.microsoft.clarity.yb;

import android.content.Context;

/**
 * Repository (shortened name) of the biometric login: the remembered user and password, which
 * log in again through the SSO calls of {@link b0} once the biometric prompt succeeds, and the
 * name the screen greets the user by.
 */
public class l extends h1 {

    public l(Context context) {
        super(context);
    }

    /** The name of the remembered user (kept from the last login's profile); "" when unknown. */
    public String getRememberedName() {
        String name = getCurrentName();
        return name == null ? "" : name;
    }
}
