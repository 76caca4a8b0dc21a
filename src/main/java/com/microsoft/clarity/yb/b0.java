package com.microsoft.clarity.yb;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IAccount;
import com.brisarix.telmex.model.sso.AuthBean;
import com.brisarix.telmex.model.sso.AuthSNSBean;
import com.brisarix.telmex.model.sso.PermissionsBean;
import com.brisarix.telmex.model.sso.UserBean;
import com.facebook.login.LoginManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.microsoft.clarity.c5.b;
import com.microsoft.clarity.hg.h0;
import com.microsoft.clarity.u4.c;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Repository (shortened name) of the login screens: the single sign-on (SSO) calls of
 * {@link IAccount} (sso/login, sso/profile, sso/permits, sso/validate-sns) against the SSO base
 * URL the presenter picks, and the session they leave in the app's preferences.
 *
 * <p>A login is three steps: sso/login trades the credentials for a refresh token ({@link #p0}),
 * sso/profile loads the user with it and opens the session ({@link #j0}), and sso/permits loads
 * the permissions ({@link #i0}), after which the user is remembered for the password-only and
 * biometric logins. The keys below are where the session is kept.
 */
public class b0 extends BaseRepository {

    /** The social networks a user can log in with. */
    public enum a {
        FACEBOOK("facebook");

        private final String network;

        a(String network) {
            this.network = network;
        }

        /** The network's name as the SSO service knows it. */
        public String getNetwork() {
            return network;
        }
    }

    /** The SSO refresh token of the open session. */
    public static final String KEY_REFRESH_TOKEN = "refreshToken";
    /** The SSO profile of the signed-in user ({@link UserBean} as JSON). */
    public static final String KEY_SSO_USER = "ssoUser";
    /** The user of the last complete login (a line or an e-mail); it outlives the session. */
    public static final String KEY_REMEMBERED_USER = "rememberedUser";
    /** The session keys {@link BaseRepository} shares with the older screens. */
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_SESSION_KIND = "sessionKind";
    public static final String KEY_SESSION_USERNAME = "sessionUsername";
    /** The saved password (encrypted), as {@link BaseRepository#savePassword} keeps it. */
    public static final String KEY_PASSWORD = "sessionUserPassword";

    /** Every key a login writes for the session (not the remembered user and password). */
    public static final List<String> SESSION_KEYS = Arrays.asList(KEY_REFRESH_TOKEN, KEY_SSO_USER,
            KEY_SESSION_ID, KEY_SESSION_KIND, KEY_SESSION_USERNAME, "sessionUser");

    private static final String DEFAULT_SSO_URL = "https://sso.example/api/v2.3/";
    private static final int TIMEOUT_SECONDS = 45;

    protected IAccount sso;
    /** The credentials of the login under way; remembered once its permissions load. */
    private h0 pendingCredentials;
    private String refreshToken;

    public b0(Context context) {
        super(context);
        d0(DEFAULT_SSO_URL);
        refreshToken = sharedPreferencesManager.getString(KEY_REFRESH_TOKEN);
    }

    /** Points the SSO calls at a base URL (ending in "/", e.g. ".../api/v2.3/"). */
    public void d0(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        sso = new Retrofit.Builder()
                .baseUrl(RestApi.backendUrl(baseUrl))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build()
                .create(IAccount.class);
    }

    /**
     * sso/login: the user (under "phone" for a line, "email" otherwise) and the password, both
     * encrypted. A wrong pair fails with HTTP 401.
     */
    public Observable<AuthBean> p0(h0 credentials) {
        pendingCredentials = credentials;
        JsonObject body = new JsonObject();
        String user = credentials.a == null ? "" : credentials.a.trim();
        body.addProperty(TextUtils.isDigitsOnly(user) ? "phone" : "email", encrypt(user));
        body.addProperty("password", encrypt(credentials.b == null ? "" : credentials.b));
        return sso.login(json(body))
                .doOnNext(auth -> refreshToken = auth.getRefreshToken())
                .subscribeOn(Schedulers.io());
    }

    /**
     * sso/validate-sns: logs in with the id a social network gave the user; the reply carries the
     * account's e-mail and a refresh token.
     */
    public Observable<AuthSNSBean> r0(String socialId, a network) {
        pendingCredentials = null;
        JsonObject body = new JsonObject();
        body.addProperty("snsId", encrypt(socialId == null ? "" : socialId));
        body.addProperty("sns", network.getNetwork());
        return sso.validateSNS(json(body))
                .doOnNext(auth -> refreshToken = auth.getRefreshToken())
                .subscribeOn(Schedulers.io());
    }

    /**
     * sso/profile: the user of a refresh token. The login was made with a line ({@code phone})
     * or an e-mail ({@code email}); the session opens under it.
     */
    public Observable<UserBean> j0(String phone, String email, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", token);
        if (phone != null) {
            body.addProperty("phone", encrypt(phone.trim()));
        }
        if (email != null) {
            body.addProperty("email", encrypt(email.trim()));
        }
        refreshToken = token;
        return sso.getProfile(json(body))
                .doOnNext(user -> openSession(phone != null ? phone.trim() : email == null ? null : email.trim(),
                        token, user))
                .subscribeOn(Schedulers.io());
    }

    /**
     * sso/permits: the permissions of the open session, for a business or a home account. Once
     * they load the login is complete and its user and password are remembered.
     */
    public Observable<PermissionsBean> i0(boolean business) {
        JsonObject body = new JsonObject();
        body.addProperty("refreshToken", refreshToken);
        body.addProperty("isBusiness", business ? "1" : "0");
        return sso.getPermissions(json(body))
                .doOnNext(permissions -> rememberUser())
                .subscribeOn(Schedulers.io());
    }

    /**
     * Starts the Facebook login on the activity; its outcome reaches the callback through the
     * callback manager, which the activity feeds its results.
     */
    public void q0(Activity activity, com.microsoft.clarity.u4.a callbackManager, c<b> callback) {
        LoginManager loginManager = LoginManager.getInstance();
        loginManager.registerCallback(callbackManager, callback);
        loginManager.logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    /** The push attributes of a session, which the login screen clears from the push profile. */
    public List<String> y() {
        return getPushAttributesToDelete();
    }

    /**
     * Whether the login screens offer the installation follow-up (by folio): it needs no account,
     * so it is always offered.
     */
    public Boolean k0() {
        return Boolean.TRUE;
    }

    /** The user of the last complete login; null when none. */
    public String getRememberedUser() {
        return sharedPreferencesManager.getString(KEY_REMEMBERED_USER);
    }

    /** The password of the last complete login, in clear; null when none. */
    public String getRememberedPassword() {
        String saved = getUserPassword();
        return TextUtils.isEmpty(saved) ? null : decrypt(saved);
    }

    /** The SSO profile of the signed-in user; null when there is no session. */
    public UserBean getSsoUser() {
        String json = sharedPreferencesManager.getString(KEY_SSO_USER);
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    private void openSession(String username, String token, UserBean user) {
        boolean business = "1".equals(f.c(user.getIsBusiness()));
        sharedPreferencesManager.setString(KEY_REFRESH_TOKEN, token);
        // The older screens send the session id; the SSO refresh token stands for it.
        sharedPreferencesManager.setString(KEY_SESSION_ID, token);
        sharedPreferencesManager.setString(KEY_SESSION_KIND, business ? "business" : "home");
        if (username != null) {
            sharedPreferencesManager.setString(KEY_SESSION_USERNAME, username);
        }
        sharedPreferencesManager.setString(KEY_SSO_USER, new Gson().toJson(user));
        // The older screens (the home and its repositories) read the session's user, with its
        // lines, under "sessionUser".
        com.brisarix.telmex.model.UserBean session = new com.brisarix.telmex.model.UserBean();
        session.setHome(!business);
        session.setIdSession(token);
        session.setName(f.c(user.getName()));
        session.setLastName(f.c(user.getLastName()));
        session.setSurname(f.c(user.getSurname()));
        session.setMobile(f.c(user.getMobilePhone()));
        session.setEmail(f.c(user.getEmail()));
        session.setRfc(user.getRfc());
        session.setPhoneLines(user.getLines());
        session.setBusinessBeen(user.getBusinesses());
        sharedPreferencesManager.setString("sessionUser", new Gson().toJson(session));
        String phone = f.c(user.getPhone());
        if (!phone.isEmpty()) {
            setCurrentPhone(phone);
        }
        String name = f.c(user.getName());
        if (!name.isEmpty()) {
            setCurrentName(name);
        }
    }

    private void rememberUser() {
        if (pendingCredentials == null || pendingCredentials.a == null || pendingCredentials.b == null) {
            return;
        }
        sharedPreferencesManager.setString(KEY_REMEMBERED_USER, pendingCredentials.a.trim());
        savePassword(pendingCredentials.b);
        pendingCredentials = null;
    }

    protected RequestBody json(JsonObject body) {
        return RequestBody.create(JSON, body.toString());
    }
}
