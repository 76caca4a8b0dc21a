/*
 * Checks at startup whether the stored session is still logged in. It reads the session id and
 * kind, points restApi at the base address for that kind and calls isLogin, or fails at once when
 * no session id is stored.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.model.BaseBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class SplashRepository extends BaseRepository {

    private final String PARAM_ID_SESSION = "id_session";

    public SplashRepository(Context context) {
        super(context);
    }

    public Observable<BaseBean> isLogin() {
        JsonObject jo = new JsonObject();
        String sessionId = getSessionId();
        String sessionKind = getSessionKind();

        Observable<BaseBean> observable;

        // With no stored session id no request is built, and the Observable fails immediately with
        // an Exception whose message says there is no session id.
        if (sessionId != null) {
            jo.addProperty(PARAM_ID_SESSION, sessionId);
            Timber.i("isLogin: " + jo);

            RequestBody requesBody = RequestBody.create(JSON, jo.toString());

            // "home" uses the versioned base address, while "business" and any other kind use the
            // unversioned one. Each branch passes getSessionKind() read again and runs on a new
            // thread, with results on the main thread.
            switch (sessionKind) {
                case "home":
                    setRestApi("https://app.example/api/v1.1/");
                    observable = restApi.isLogin(getSessionKind(), requesBody).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                    break;
                case "business":
                    setRestApi("https://app.example/api/");
                    observable = restApi.isLogin(getSessionKind(), requesBody).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                    break;
                default:
                    setRestApi("https://app.example/api/");
                    observable = restApi.isLogin(getSessionKind(), requesBody).subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                    break;
            }
        } else {
            observable = Observable.error(new Exception("No hay id de sesión"));
        }

        return observable;
    }
}
