package com.microsoft.clarity.hg;

/**
 * The credentials of one login attempt (shortened name), as the login screen reads them from its
 * fields: {@link #a} the user (a home line's phone number or a business e-mail) and {@link #b} the
 * password, both as typed.
 */
public class h0 {

    /** The user as typed: a phone number or an e-mail address. */
    public final String a;
    /** The password as typed. */
    public final String b;

    public h0(String user, String password) {
        this.a = user;
        this.b = password;
    }
}
