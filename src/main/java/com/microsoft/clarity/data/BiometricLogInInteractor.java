package com.microsoft.clarity.data;

import android.content.Context;

import com.brisarix.telmex.model.sso.AuthBean;
import com.brisarix.telmex.model.sso.PermissionsBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.hg.h0;
import com.microsoft.clarity.request.LoginRequest;
import com.microsoft.clarity.yb.h1;

import io.reactivex.Observable;

/**
 * Interactor of the password-only login (BiometricLogInPresenter's {@code view}): the remembered
 * user and password, the remembered profile the screen greets, and the single sign-on steps of a
 * login (sso/login, sso/profile, sso/permits) as {@link com.microsoft.clarity.yb.b0} makes them.
 */
public class BiometricLogInInteractor extends h1 {

    public BiometricLogInInteractor(Context context) {
        super(context);
    }

    /** The remembered user: a phone line or an e-mail; null when none. */
    public String getSavedUser() {
        return getRememberedUser();
    }

    /** The remembered password, in clear; null when none. */
    public String getSavedPassword() {
        return getRememberedPassword();
    }

    /**
     * The profile of the open session, or, once it is closed, the remembered line and name of
     * the last one (never null).
     */
    public UserBean getProfile() {
        UserBean user = getSsoUser();
        if (user != null) {
            return user;
        }
        JsonObject remembered = new JsonObject();
        remembered.addProperty("phone", getCurrentPhone());
        remembered.addProperty("name", getCurrentName());
        return new Gson().fromJson(remembered, UserBean.class);
    }

    /** Same as {@link #getProfile()}: the user the screen greets. */
    public UserBean getUserData() {
        return getProfile();
    }

    /** sso/login with the request's user and password. */
    public Observable<AuthBean> authenticate(LoginRequest request) {
        return p0(new h0(request.getUser(), request.getPassword()));
    }

    /** sso/profile of a refresh token, for a login by e-mail ({@code username}) or by line. */
    public Observable<UserBean> fetchUser(String username, String phone, String refreshToken) {
        return j0(phone, username, refreshToken);
    }

    /** sso/permits, for a business or a home account. */
    public Observable<PermissionsBean> fetchPermissions(boolean business) {
        return i0(business);
    }

    /** Whether the screen offers the installation follow-up. */
    public Boolean isApplexEnabled() {
        return k0();
    }
}
