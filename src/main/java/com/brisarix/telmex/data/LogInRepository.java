/*
 * Signs users in and loads their profile, with home and business variants that differ in the
 * identifying field, the base URL and the kind string passed to restApi. Login sends username and
 * password encrypted. The profile calls send the stored session username and session id as plain
 * text, so they need the values saveUser stores. Each method points restApi at its base URL first
 * and returns the call subscribed on a new thread.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.model.ProfileBean;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.ui.login.LoginEvent;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class LogInRepository extends BaseRepository {

    private final String PARAM_PHONE = "phone";
    private final String PARAM_EMAIL = "email";
    private final String PARAM_PASSWORD = "password";
    private final String PARAM_ID_SESSION = "id_session";

    public LogInRepository(Context context) {
        super(context);
    }

    /**
     * Home users log in with their phone number as username, sent encrypted under "phone".
     */
    public Observable<UserBean> loginHome(LoginEvent loginEvent) {
        // Create the json
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(PARAM_PHONE, encrypt(loginEvent.username));
        jsonObject.addProperty(PARAM_PASSWORD, encrypt(loginEvent.password));
        Timber.i("loginHome");

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        // Set before the call is built; the client stays on this URL for later calls on this
        // repository.
        this.setRestApi(BuildConfig.URL_SESSION_HOME);

        return restApi.login("home", requestBody).subscribeOn(Schedulers.newThread());
    }

    public Observable<UserBean> loginBusiness(LoginEvent loginEvent) {
        // Create the json
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(PARAM_EMAIL, encrypt(loginEvent.username));
        jsonObject.addProperty(PARAM_PASSWORD, encrypt(loginEvent.password));
        Timber.i("loginBusiness");

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        this.setRestApi(BuildConfig.URL_BASE);

        return restApi.login("business", requestBody).subscribeOn(Schedulers.newThread());
    }

    /**
     * For home sessions sessionUsername is the first phone line saved by saveUser, and here it is
     * sent unencrypted, unlike in loginHome.
     */
    public Observable<ProfileBean> getUserProfileHome() {
        JsonObject jsonObject = new JsonObject();

        String username = this.getSessionUsername();

        jsonObject.addProperty(PARAM_PHONE, username);
        jsonObject.addProperty(PARAM_ID_SESSION, getSessionId());

        Timber.i("getUserProfileHome: " + jsonObject);

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        this.setRestApi(BuildConfig.URL_SESSION_HOME);

        return restApi.getUserProfile("home", requestBody).subscribeOn(Schedulers.newThread());
    }

    public Observable<ProfileBean> getUserProfileBusiness() {
        JsonObject jsonObject = new JsonObject();

        String username = this.getSessionUsername();

        // For business sessions sessionUsername holds the email saved by saveUser.
        jsonObject.addProperty(PARAM_EMAIL, username);
        jsonObject.addProperty(PARAM_ID_SESSION, getSessionId());

        Timber.i("getUserProfileBusiness: " + jsonObject);

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        this.setRestApi(BuildConfig.URL_BASE);

        return restApi.getUserProfile("business", requestBody).subscribeOn(Schedulers.newThread());
    }
}
