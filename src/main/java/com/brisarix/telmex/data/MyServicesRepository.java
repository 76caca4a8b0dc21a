/*
 * Builds JSON requests that sign the current line up for paperless billing, cancel it or check its
 * status, and returns the server's answer as Observables; it also reports whether the user's
 * activation flag is "I". Each request reads the session id, phone, email and name kept by
 * BaseRepository and is posted under the session kind. Sign-up and cancel subscribe on the io
 * scheduler, and validation on computation.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.model.PaperlessBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class MyServicesRepository extends BaseRepository {

    /**
     * JSON keys for the request bodies: sign-up and cancel send all four, while validation sends
     * only the session id and phone.
     */
    private final String PARAM_ID_SESSION;
    private final String PARAM_PHONE;
    private final String PARAM_EMAIL;
    private final String PARAM_FULLNAME;

    public MyServicesRepository(Context context) {
        super(context);

        PARAM_ID_SESSION = "id_session";
        PARAM_PHONE = "phone";
        PARAM_EMAIL = "email";
        PARAM_FULLNAME = "fullname";
    }

    /** A text of the app's resources, for the paperless screen. */
    public String getString(int resId) {
        return resources.getString(resId);
    }

    public Observable<PaperlessBean> signupPaperless() {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_EMAIL, getCurrentUser().getEmail());
        jo.addProperty(PARAM_FULLNAME, getCurrentName());
        Timber.i("signupPaperless: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.signupPaperless(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.io());
    }

    public Observable<PaperlessBean> cancelPaperless() {

        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_EMAIL, getCurrentUser().getEmail());
        jo.addProperty(PARAM_FULLNAME, getCurrentName());
        Timber.i("cancelPaperless: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.cancelPaperless(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.io());
    }

    public Observable<PaperlessBean> validatePaperless() {

        JsonObject jo = new JsonObject();
        // The session id comes from the currentUser field here, not from getSessionId() as in the
        // two methods above.
        jo.addProperty(PARAM_ID_SESSION, currentUser.getIdSession());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        Timber.i("validatePaperless: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.validatePaperless(getSessionKind(), requestBody)
                .subscribeOn(Schedulers.computation());
    }

    public boolean isUserActivationIVR() {

        // Home users carry the activation flag on the user itself, while business users take it
        // from the balance stored as current. So for a business user a balance must have been
        // stored before this is called.
        String activation = currentUser.isHome() ? currentUser.getActivation() : getCurrentBalanceBean().getActivation();

        return activation.equals("I");
    }
}
