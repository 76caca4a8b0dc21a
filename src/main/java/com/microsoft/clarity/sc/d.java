package com.microsoft.clarity.sc;

/**
 * An error the app raises itself (shortened name), carrying the message to show the user: a
 * rejected login, a cancelled social login, a reply whose code says the request failed.
 */
public class d extends Exception {

    public d(String message) {
        super(message);
    }
}
