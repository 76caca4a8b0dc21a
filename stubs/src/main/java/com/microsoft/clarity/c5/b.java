/*
 * Stand-in for the Facebook SDK, which is not served: LoginResult under its shortened name, what a
 * successful Facebook login hands its callback; a() is its access token, whose q() is the id of
 * the Facebook user.
 */
package com.microsoft.clarity.c5;

public class b {

    /** The access token of a Facebook login. */
    public static final class AccessToken {
        private final String userId;

        public AccessToken(String userId) {
            this.userId = userId;
        }

        /** getUserId: the id of the Facebook user. */
        public String q() {
            return userId;
        }
    }

    private final AccessToken accessToken;

    public b(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    /** getAccessToken. */
    public AccessToken a() {
        return accessToken;
    }
}
