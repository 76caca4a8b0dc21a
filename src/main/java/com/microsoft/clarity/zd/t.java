package com.microsoft.clarity.zd;

import android.text.TextUtils;

import com.brisarix.telmex.model.sso.PermissionsBean;
import com.microsoft.clarity.hg.h0;
import com.microsoft.clarity.sc.d;
import com.microsoft.clarity.yb.f;
import com.microsoft.clarity.yb.l;
import com.microsoft.clarity.yd.c;

import io.reactivex.Observable;

/**
 * Presenter (shortened name) of the biometric login: the greeting ({@link #n()}) and the user
 * shown ({@link #m()}), and the login with the remembered user and password ({@link #l()}) that
 * reopens the session once the biometric prompt succeeds.
 */
public class t extends c<l> {

    public t(l repository) {
        super(repository);
    }

    /**
     * Logs in again with the remembered credentials: sso/login, then the profile (by line for a
     * phone number, by e-mail otherwise) and the permissions. Fails at once when nothing is
     * remembered.
     */
    public Observable<PermissionsBean> l() {
        String user = a_4.getRememberedUser();
        String password = a_4.getRememberedPassword();
        if (TextUtils.isEmpty(user) || TextUtils.isEmpty(password)) {
            return Observable.error(new d("Ingresa con tu contraseña para continuar."));
        }
        boolean phone = b(user);
        return a_4.p0(new h0(user, password))
                .flatMap(auth -> phone
                        ? a_4.j0(user, null, auth.getRefreshToken())
                        : a_4.j0(null, user, auth.getRefreshToken()))
                .flatMap(profile -> a_4.i0("1".equals(f.c(profile.getIsBusiness()))));
    }

    /** The remembered user (a line or an e-mail), as the screen shows it; "" when none. */
    public Observable<String> m() {
        String user = a_4.getRememberedUser();
        return Observable.just(user == null ? "" : user);
    }

    /** The name to greet the user by; "" when unknown. */
    public Observable<String> n() {
        return Observable.just(a_4.getRememberedName());
    }
}
