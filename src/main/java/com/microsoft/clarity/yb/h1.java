package com.microsoft.clarity.yb;

import android.content.Context;
import android.text.TextUtils;

/**
 * Repository (shortened name) of the remembered login: the user and password of the last
 * complete login, which the password-only and biometric logins offer again. They are what
 * {@link b0} keeps once a login's permissions load.
 */
public class h1 extends b0 {

    public h1(Context context) {
        super(context);
    }

    /** Whether a user and a password are remembered. */
    public boolean hasRememberedUser() {
        return !TextUtils.isEmpty(getRememberedUser()) && !TextUtils.isEmpty(getRememberedPassword());
    }
}
