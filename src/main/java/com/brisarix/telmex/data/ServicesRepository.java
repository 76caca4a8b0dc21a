/*
 * Builds JSON request bodies for Claro Video and Intel Security/McAfee service checks and
 * sign-ups, sends each through the inherited restApi and returns the reply as an RxJava
 * Observable. Every call reads its values at call time from BaseRepository (current phone, session
 * id, session kind, current user). It serializes a Gson JsonObject into an OkHttp RequestBody with
 * the inherited JSON media type and logs the body with Timber. hireIntelSecurity takes the
 * ValidateServiceBean that validateIntelSecurity emits and copies its phone, clio id and status
 * into the contract body.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.services.ClaroBean;
import com.brisarix.telmex.model.services.ContractServiceBean;
import com.brisarix.telmex.model.services.ValidateServiceBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import timber.log.Timber;

public class ServicesRepository extends BaseRepository {

    // Claro Video
    private final String PARAM_NAME = "name";
    private final String PARAM_LASTNAME = "lastname";
    private final String PARAM_EMAIL = "email";
    private final String PARAM_PHONE = "phone";

    public ServicesRepository(Context context) {
        super(context);
    }

    /** A text of the app's resources, for the services pages. */
    public String getString(int resId) {
        return resources.getString(resId);
    }

    /**
     * Formatting overload that fills the resource's placeholders from formatArgs, as
     * Resources.getString(int, Object...) does.
     */
    public String getString(int resId, Object... formatArgs) {
        return resources.getString(resId, formatArgs);
    }

    /**
     * Sends only the current phone, with name, lastname and email as empty strings, and emits true
     * only when the reply's code equals "0". onErrorReturnItem turns any failure into false, so
     * subscribers never get onError; this includes a network error and a null code throwing inside
     * map. It subscribes on the computation scheduler rather than a new thread.
     */
    public Observable<Boolean> validateClaroVideo() {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_NAME, "");
        jo.addProperty(PARAM_LASTNAME, "");
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_EMAIL, "");

        Timber.i("validateClaroVideo: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.validateClaroVideo(requestBody)
                .map(claroBean -> claroBean.getCode().equals("0"))
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.computation());
    }

    /**
     * Fills the body from the current user plus the current phone; unlike validateClaroVideo,
     * errors reach the subscriber unchanged.
     */
    public Observable<ClaroBean> hireClaroVideo() {
        JsonObject jo = new JsonObject();
        UserBean userBean = getCurrentUser();
        jo.addProperty(PARAM_NAME, userBean.getName());
        jo.addProperty(PARAM_LASTNAME, userBean.getLastName());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_EMAIL, userBean.getEmail());

        Timber.i("hireClaroVideo: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.hireClaroVideo(requestBody).subscribeOn(Schedulers.newThread());
    }

    // Intel Security
    private final String PARAM_ID_SESSION = "id_session";
    private final String PARAM_PRODUCT = "product";
    private final String PARAM_CLIO_ID = "clio_id";
    private final String PARAM_TYPE = "type";
    private final String PARAM_SURNAME = "surname";
    private final String PARAM_STATUS = "status";
    private final String PARAM_DATA = "data";
    private final String PARAM_VALUE = "value";

    /**
     * Product code sent as "product" in every Intel Security and McAfee body, so validation and
     * contract name the same product.
     */
    private final String PRODUCT_MCAFEE = "SVAI3";
    private final String PRODUCT_MCAFEE_DATA = "1";
    private final String PRODUCT_MCAFEE_VALUE = "911-58505-mds";
    private final String PRODUCT_MCAFEE_CONTRACT = "1";

    public Observable<ValidateServiceBean> validateIntelSecurity() {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_PRODUCT, PRODUCT_MCAFEE);

        Timber.i("validateIntelSecurity: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.validateIntelSecurity(getSessionKind(), requestBody).subscribeOn(Schedulers.newThread());
    }

    /**
     * Phone, clio id and status come from the validation reply rather than getCurrentPhone(), so
     * the contract names the line that validation answered for. Names and email come from the
     * current user, while type, data and value are fixed constants. The session kind travels as a
     * separate API argument, not in the body.
     */
    public Observable<ContractServiceBean> hireIntelSecurity(ValidateServiceBean intelSecurityBean) {
        JsonObject jo = new JsonObject();
        UserBean userBean = getCurrentUser();

        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, intelSecurityBean.getPhone());
        jo.addProperty(PARAM_PRODUCT, PRODUCT_MCAFEE);
        jo.addProperty(PARAM_CLIO_ID, intelSecurityBean.getClioId());
        jo.addProperty(PARAM_TYPE, PRODUCT_MCAFEE_CONTRACT);
        jo.addProperty(PARAM_NAME, userBean.getName());
        jo.addProperty(PARAM_LASTNAME, userBean.getLastName());
        jo.addProperty(PARAM_SURNAME, userBean.getSurname());
        jo.addProperty(PARAM_EMAIL, userBean.getEmail());
        jo.addProperty(PARAM_STATUS, intelSecurityBean.getStatus());
        jo.addProperty(PARAM_DATA, PRODUCT_MCAFEE_DATA);
        jo.addProperty(PARAM_VALUE, PRODUCT_MCAFEE_VALUE);

        Timber.i("hireIntelSecurity: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.contractIntelSecurity(getSessionKind(), requestBody).subscribeOn(Schedulers.newThread());
    }

    /** Whether the line may sign on to McAfee; the reply is handed on to {@link #hireMcAfee}. */
    public Observable<com.brisarix.telmex.model.sso.ValidateServiceBean> validateMcAfee() {
        return restApi.validateMcAfee(mcAfeeBody()).subscribeOn(Schedulers.newThread());
    }

    /** Signs the line on to McAfee once {@link #validateMcAfee} let it. */
    public Observable<com.brisarix.telmex.model.sso.ContractServiceBean> hireMcAfee(com.brisarix.telmex.model.sso.ValidateServiceBean validation) {
        return restApi.hireMcAfee(mcAfeeBody()).subscribeOn(Schedulers.newThread());
    }

    /**
     * Shared by both McAfee calls and holding the same three fields as validateIntelSecurity. It
     * is built anew on each call, so it carries the session and phone current at that moment, and
     * no session kind is passed to these endpoints.
     */
    private RequestBody mcAfeeBody() {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_PRODUCT, PRODUCT_MCAFEE);
        return RequestBody.create(JSON, jo.toString());
    }
}
