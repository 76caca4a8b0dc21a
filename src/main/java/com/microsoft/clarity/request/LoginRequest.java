package com.microsoft.clarity.request;

/**
 * The credentials of a login through the single sign-on: the user (a phone line or an e-mail)
 * and the password.
 */
public class LoginRequest {

    private final String user;
    private final String password;

    public LoginRequest(String user, String password) {
        this.user = user;
        this.password = password;
    }

    public String getUser() {
        return user;
    }

    public String getPassword() {
        return password;
    }
}
