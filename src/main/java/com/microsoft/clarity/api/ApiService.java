package com.microsoft.clarity.api;

import android.content.Context;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IFollowup;
import com.brisarix.telmex.model.followup.AccessTokenBean;
import com.brisarix.telmex.model.followup.historicoCitasModel.AppointmentHistoryBean;
import com.brisarix.telmex.model.followup.taskStatus.StatusBean;
import com.brisarix.telmex.model.followup.technicianinfo.TechnicianInfoBean;
import com.google.android.gms.maps.model.LatLng;

import com.google.gson.JsonObject;
import com.microsoft.clarity.exception.ResponseException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;

import okhttp3.RequestBody;
import retrofit2.Retrofit;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Service (shortened package) of the installation follow-up screens: the follow-up calls of
 * {@link IFollowup} (home/applex/..., home/due-date/...) against the app's base URL. Each call
 * posts a JSON body with the order's phone, folio, library and the follow-up access token.
 */
public class ApiService {

    /** The position replies carry "lat"/"lng" next to the code, read here as plain JSON. */
    interface PositionApi {
        @POST("home/applex/technician-position")
        Observable<JsonObject> getTechnicianPosition(@Body RequestBody body);

        @POST("home/due-date/position")
        Observable<JsonObject> getHomePosition(@Body RequestBody body);

        @POST("home/applex/is-technician-already-scored")
        Observable<JsonObject> checkTechnicianScore(@Body RequestBody body);
    }

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final IFollowup followup;
    private final PositionApi positions;

    public ApiService(Context context) {
        Retrofit retrofit = RestApi.retrofit(BuildConfig.URL_BASE);
        followup = retrofit.create(IFollowup.class);
        positions = retrofit.create(PositionApi.class);
    }

    private static RequestBody json(JsonObject body) {
        return RequestBody.create(JSON, body.toString());
    }

    private static JsonObject order(String phone, String order) {
        JsonObject body = new JsonObject();
        body.addProperty("phone", phone);
        body.addProperty("order", order);
        return body;
    }

    /** home/due-date/appointment-history: the appointments of a folio and postal code. */
    public Observable<AppointmentHistoryBean> getAppointmentHistory(String folio, String zipCode) {
        JsonObject body = new JsonObject();
        body.addProperty("folio", folio);
        body.addProperty("zipCode", zipCode);
        return followup.getAppointmentHistory(json(body)).subscribeOn(Schedulers.io());
    }

    /** home/applex/get-access-token: the token the later follow-up calls send back. */
    public Observable<AccessTokenBean> getAccessToken(String phone, String order) {
        return followup.getAccessToken(json(order(phone, order))).subscribeOn(Schedulers.io());
    }

    /** home/applex/task-status: the technician task of an order. */
    public Observable<StatusBean> getTaskStatus(String phone, String order, String library, String token) {
        JsonObject body = order(phone, order);
        body.addProperty("library", library);
        body.addProperty("token", token);
        return followup.getTaskStatus(json(body)).subscribeOn(Schedulers.io());
    }

    /** home/applex/is-technician-already-scored: true once the order's technician was rated. */
    public Observable<Boolean> checkCompletion(String phone, String order, String token) {
        JsonObject body = order(phone, order);
        body.addProperty("token", token);
        return positions.checkTechnicianScore(json(body))
                .map(reply -> reply.has("scored") && reply.get("scored").getAsBoolean())
                .subscribeOn(Schedulers.io());
    }

    /** home/applex/technician-profile: the assigned technician with the average score. */
    public Observable<TechnicianInfoBean> getTechnicianInfo(String phone, String order, String library, String token) {
        JsonObject body = order(phone, order);
        body.addProperty("library", library);
        body.addProperty("token", token);
        return followup.getTechnicianInfo(json(body)).subscribeOn(Schedulers.io());
    }

    /** home/applex/technician-position: where the technician on the way is now. */
    public Observable<LatLng> getTechnicianPosition(String phone, String order, String library, String token) {
        JsonObject body = order(phone, order);
        body.addProperty("library", library);
        body.addProperty("token", token);
        return positions.getTechnicianPosition(json(body))
                .map(ApiService::toPosition)
                .subscribeOn(Schedulers.io());
    }

    /** home/due-date/position: the position of the order's home. */
    public Observable<LatLng> getHomePosition(String phone, String order, String zipCode) {
        JsonObject body = order(phone, order);
        body.addProperty("zipCode", zipCode);
        return positions.getHomePosition(json(body))
                .map(ApiService::toPosition)
                .subscribeOn(Schedulers.io());
    }

    /**
     * A position reply: "lat"/"lng" beside a code "00", either at the top (applex replies) or in an
     * "error" object (due-date replies). Any other code fails the stream with its description.
     */
    private static LatLng toPosition(JsonObject reply) throws ResponseException {
        JsonObject status = reply.has("error") && reply.get("error").isJsonObject() ? reply.getAsJsonObject("error") : reply;
        String code = status.has("code") ? status.get("code").getAsString() : "00";
        if (!"00".equals(code) || !reply.has("lat") || !reply.has("lng")) {
            String text = status.has("userDescription") ? status.get("userDescription").getAsString()
                    : status.has("description") ? status.get("description").getAsString() : code;
            throw new ResponseException(text);
        }
        return new LatLng(reply.get("lat").getAsDouble(), reply.get("lng").getAsDouble());
    }
}
