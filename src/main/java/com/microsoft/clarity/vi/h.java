package com.microsoft.clarity.vi;

import com.microsoft.clarity.yb.h1;
import com.microsoft.clarity.yd.c;

/**
 * Presenter (shortened name) of the remembered login: tells the login screen whether a user can
 * come back with the password only ({@link #r()}), so that its back arrow leads there rather than
 * to the offers shown without a session.
 */
public class h extends c<h1> {

    public h(h1 repository) {
        super(repository);
    }

    /** Whether the last user that logged in is remembered, with a password. */
    public boolean r() {
        return a_4.hasRememberedUser();
    }
}
