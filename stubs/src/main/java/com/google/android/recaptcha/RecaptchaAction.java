/*
 * Stand-in for the reCAPTCHA Enterprise client, which is not served: the action a token is
 * requested for.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    /** An action of the app's own, by name. */
    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
