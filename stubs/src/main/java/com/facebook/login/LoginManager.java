/*
 * Stand-in for the Facebook SDK, which is not served: the login manager, with the calls the app's
 * login makes. There is no Facebook app or web login behind it, so a login started here ends at
 * once with an error on the registered callback (and a result for the login request code that
 * reaches the callback manager is taken as the user closing the login).
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.microsoft.clarity.c5.b;
import com.microsoft.clarity.u4.a;
import com.microsoft.clarity.u4.c;
import com.microsoft.clarity.u4.e;

import java.util.Collection;

public final class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private c<b> callback;

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The callback that receives the outcome of the logins, through the callback manager. */
    public void registerCallback(a callbackManager, c<b> callback) {
        this.callback = callback;
        callbackManager.register(a.LOGIN_REQUEST_CODE, this::onActivityResult);
    }

    /** Starts a login asking for the read permissions; here it fails at once. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (callback != null) {
            callback.a(new e("El inicio de sesión con Facebook no está disponible."));
        }
    }

    private boolean onActivityResult(int resultCode, Intent data) {
        if (callback != null) {
            callback.onCancel();
        }
        return true;
    }
}
