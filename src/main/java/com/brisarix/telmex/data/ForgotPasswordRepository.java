/*
 * Sends a forgot-password request for a home user by phone or for a business user by email, each
 * on its own base URL. Each method builds a one-field JSON body, points restApi at the matching
 * URL and returns the call subscribed on a new thread.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.model.BaseBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class ForgotPasswordRepository extends BaseRepository {

    private final String PARAM_PHONE = "phone";
    private final String PARAM_EMAIL = "email";

    public ForgotPasswordRepository(Context context) {
        super(context);
    }

    public Observable<BaseBean> forgotPasswordHome(String username) {
        // Create the json
        JsonObject jsonObject = new JsonObject();
        // The home phone is encrypted, unlike the business email, which is sent as given.
        jsonObject.addProperty(PARAM_PHONE, encrypt(username));
        Timber.i("forgotPassword: " + jsonObject);

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        // Replaces this repository's client, so later calls on it also use the session-home URL
        // until another one is set.
        this.setRestApi(BuildConfig.URL_SESSION_HOME);

        return restApi.forgotPassword("home", requestBody).subscribeOn(Schedulers.newThread());
    }

    public Observable<BaseBean> forgotPasswordBusiness(String username) {
        // Create the json
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(PARAM_EMAIL, username);
        Timber.i("forgotPassword: " + jsonObject);

        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());

        this.setRestApi(BuildConfig.URL_BASE);

        return restApi.forgotPassword("business", requestBody).subscribeOn(Schedulers.newThread());
    }

}
