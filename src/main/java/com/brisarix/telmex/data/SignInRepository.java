/*
 * Registers a new user. signIn chooses the API base address and session kind from
 * businessSelected, builds the body from a SignInEvent and posts it via restApi.newUser,
 * delivering the reply on the Android main thread.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.ui.signin.SignInEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class SignInRepository extends BaseRepository {

    private final String PARAM_NAME = "name";
    private final String PARAM_LASTNAME = "lastname";
    private final String PARAM_SURNAME = "surname";
    private final String PARAM_PHONE = "phone";
    private final String PARAM_MOBILE = "mobile";
    private final String PARAM_EMAIL = "email";
    private final String PARAM_PASSWORD = "password";
    private final String PARAM_COMPANY = "company";
    private final String PARAM_RFC = "rfc";
    private final String PARAM_PPLES = "pples";

    public SignInRepository(Context context) {
        super(context);
    }

    /**
     * setRestApi replaces the inherited restApi's base address and must run before restApi is used
     * below. The business branch sends company, RFC and the other fields as plain text. The home
     * branch sends each field through encrypt and adds pples. Both branches send surname as an
     * encrypted empty string.
     */
    public Observable<BaseBean> signIn(SignInEvent signInEvent, boolean businessSelected) {
        JsonObject jo = new JsonObject();
        // Defaults to "home" and becomes "business" only in the business branch; it is both the
        // first argument to newUser and the only value logged.
        String sessionKind = "home";

        if (businessSelected) {
            setRestApi("https://app.example/api/");

            sessionKind = "business";

            jo.addProperty(PARAM_COMPANY, signInEvent.company);
            jo.addProperty(PARAM_RFC, signInEvent.rfc);
            jo.addProperty(PARAM_EMAIL, signInEvent.email);
            jo.addProperty(PARAM_PHONE, signInEvent.phone);
            jo.addProperty(PARAM_MOBILE, signInEvent.mobile);
            jo.addProperty(PARAM_PASSWORD, signInEvent.password);
            jo.addProperty(PARAM_NAME, signInEvent.name);
            jo.addProperty(PARAM_LASTNAME, signInEvent.lastname);
            jo.addProperty(PARAM_SURNAME, encrypt(""));
        } else {
            setRestApi("https://app.example/api/v1.1/");
            // pples is "1" when activatePaperless is true and "0" otherwise, encrypted like the
            // other home fields.
            jo.addProperty(PARAM_PPLES, encrypt(signInEvent.activatePaperless ? "1" : "0"));
            jo.addProperty(PARAM_EMAIL, encrypt(signInEvent.email));
            jo.addProperty(PARAM_PHONE, encrypt(signInEvent.phone));
            jo.addProperty(PARAM_MOBILE, encrypt(signInEvent.mobile));
            jo.addProperty(PARAM_PASSWORD, encrypt(signInEvent.password));
            jo.addProperty(PARAM_NAME, encrypt(signInEvent.name));
            jo.addProperty(PARAM_LASTNAME, encrypt(signInEvent.lastname));
            jo.addProperty(PARAM_SURNAME, encrypt(""));
        }

        // The body carries the password, so only the session kind is logged
        Timber.i("signIn: " + sessionKind);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        // The request runs on a new thread and results are observed on the main thread, so
        // subscribers may update views directly.
        return restApi.newUser(sessionKind, requestBody).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
