/*
 * Stand-in for the Facebook SDK, which is not served: FacebookException under its shortened name,
 * the error a Facebook login reports to its callback.
 */
package com.microsoft.clarity.u4;

public class e extends RuntimeException {

    public e(String message) {
        super(message);
    }
}
