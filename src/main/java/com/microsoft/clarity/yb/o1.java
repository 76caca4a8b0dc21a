package com.microsoft.clarity.yb;

import android.content.Context;
import android.text.TextUtils;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.brisarix.telmex.model.tae.RechargeSuccessBean;
import com.brisarix.telmex.ui.tae.recharge.RechargeData;
import com.brisarix.telmex.ui.tae.recharge.Recurrence;
import com.google.gson.Gson;

import com.google.gson.JsonObject;
import com.microsoft.clarity.wi.k;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import retrofit2.Retrofit;

import retrofit2.http.Body;
import retrofit2.http.POST;
import timber.log.Timber;

/**
 * Repository (shortened name) of the TAE (tiempo aire) screens: what the TAE screen shows (credit,
 * bundles on sale, movements), a recharge of a mobile number charged to the Telmex bill, and the
 * 2FA code that confirms it (tae/send2AFCode), plus the session facts the presenters read (the
 * current line and the signed-in user). Every request carries the session id and the current
 * phone line; a refusal comes back as an HTTP 500 whose body has "code" and "message".
 */
public class o1 extends BaseRepository {

    /** The TAE calls under tae/. */
    interface TaeService {

        @POST("tae/summary")
        Observable<k> summary(@Body RequestBody body);

        @POST("tae/recharge")
        Observable<RechargeSuccessBean> recharge(@Body RequestBody body);

        @POST("tae/send2AFCode")
        Observable<Code2FaBean> sendCode2FA(@Body RequestBody body);

        @POST("tae/recurrences")
        Observable<RecurrenceList> recurrences(@Body RequestBody body);

        @POST("tae/recurrence/delete")
        Observable<JsonObject> deleteRecurrence(@Body RequestBody body);
    }

    /** Answer of tae/recurrences: the line's recurrent recharges. */
    static class RecurrenceList {
        java.util.List<Recurrence> recurrences;
    }

    private static final String PARAM_ID_SESSION = "id_session";
    private static final String PARAM_PHONE = "phone";

    private final TaeService taeService;

    public o1(Context context) {
        super(context);
        taeService = RestApi.retrofit(BuildConfig.URL_BASE)
                .create(TaeService.class);
    }

    /** The credit, the bundles on sale and the movements of the current line. */
    public Observable<k> l0() {
        JsonObject jo = sessionBody();
        Timber.i("taeSummary: %s", jo);
        return taeService.summary(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /**
     * Recharges the number in {@code rechargeData} with its amount, once or every month
     * ({@code recurrent}), confirmed with the 2FA {@code code}.
     */
    public Observable<RechargeSuccessBean> i0(RechargeData rechargeData, boolean recurrent, String planName, String code) {
        JsonObject jo = sessionBody();
        jo.addProperty("phoneRecharge", rechargeData.getPhone());
        jo.addProperty("operator", rechargeData.getOperator());
        jo.addProperty("amount", rechargeData.getAmount());
        jo.addProperty("recurrent", recurrent);
        jo.addProperty("planName", planName);
        jo.addProperty("code2FA", code);
        Timber.i("taeRecharge: %s", jo);
        return taeService.recharge(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a 2FA code for a TAE operation on {@code phone}; {@code lastDigits} are the last digits
     * of the number being recharged.
     */
    public Observable<Code2FaBean> p0(String phone, String lastDigits) {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, phone);
        jo.addProperty("lastDigits", lastDigits);
        jo.addProperty("product", "TAE");
        Timber.i("taeSend2FACode: %s", jo);
        return taeService.sendCode2FA(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /**
     * The current line: its number and its activation type (for a home session the user's, for a
     * business one, or a home session whose sign-on gave none, the stored balance's).
     */
    public PhoneBean p() {
        UserBean user = getCurrentUser();
        String activation = user == null ? ""
                : user.isHome() && !TextUtils.isEmpty(user.getActivation()) ? user.getActivation() : getCurrentBalanceBean().getActivation();
        JsonObject jo = new JsonObject();
        jo.addProperty("phone", getCurrentPhone());
        jo.addProperty("activationType", activation == null ? "" : activation);
        return new Gson().fromJson(jo, PhoneBean.class);
    }

    /** The signed-in user (all fields empty when nobody is signed in). */
    public com.brisarix.telmex.model.sso.UserBean q() {
        UserBean user = getCurrentUser();
        JsonObject jo = new JsonObject();
        jo.addProperty("isBusiness", user != null && !user.isHome() ? "1" : "0");
        jo.addProperty("name", user == null ? "" : user.getName());
        jo.addProperty("email", user == null ? "" : user.getEmail());
        jo.addProperty("phone", getCurrentPhone());
        jo.addProperty("mobilePhone", user == null ? "" : user.getMobile());
        return new Gson().fromJson(jo, com.brisarix.telmex.model.sso.UserBean.class);
    }

    /** The recurrent recharges of the current line. */
    public Observable<java.util.List<Recurrence>> recurrences() {
        JsonObject jo = sessionBody();
        Timber.i("taeRecurrences: %s", jo);
        return taeService.recurrences(toBody(jo))
                .map(list -> list.recurrences == null
                        ? new java.util.ArrayList<Recurrence>() : list.recurrences)
                .subscribeOn(Schedulers.io());
    }

    /** Cancels one recurrent recharge of the current line. */
    public Observable<JsonObject> deleteRecurrence(Recurrence recurrence) {
        JsonObject jo = sessionBody();
        jo.addProperty("idRecurrence", recurrence.getId());
        jo.addProperty("phoneRecharge", recurrence.getNumber());
        Timber.i("taeDeleteRecurrence: %s", jo);
        return taeService.deleteRecurrence(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /** Keeps the key the emergent-response screen shows its message for. */
    public void e(String responseKey) {
        setEmergentResponse(responseKey, null);
    }
}
