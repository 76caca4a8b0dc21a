package com.brisarix.telmex.ui.login;

/**
 * Credentials for one login attempt. LogInViewModel picks the home or business login from the
 * username, and LogInRepository encrypts both values before sending them.
 */
public class LoginEvent {
    public final String username;
    public final String password;

    public LoginEvent(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
