/*
 * Builds JSON bodies for credit balance, Payback card lookup, order tracking and banner requests
 * and passes them, with the stored session kind, to the inherited restApi. Only getPayback sets a
 * scheduler; the other three leave the thread the request runs on to whoever subscribes.
 */
package com.brisarix.telmex.data;

import android.content.Context;

import com.google.gson.JsonObject;
import com.brisarix.telmex.model.balance.CreditBean;
import com.brisarix.telmex.model.balance.PaybackBean;
import com.brisarix.telmex.model.notices_and_promotions.BannerBean;
import com.brisarix.telmex.model.orders.OrderBean;
import com.brisarix.telmex.model.orders.TrackingOrdersBean;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.RequestBody;

import timber.log.Timber;

public class ShopRepository extends BaseRepository {
    private final String PARAM_PHONE = "phone";
    private final String PARAM_EMAIL = "email";
    private final String PARAM_SECTION = "section";
    private final String PARAM_ID_SESSION = "id_session";

    public ShopRepository(Context context) {
        super(context);
    }

    public Observable<CreditBean> getCredit() {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_ID_SESSION, getSessionId());

        Timber.i("getCredit: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getCreditBalance(getSessionKind(), requestBody);
    }

    //Payback
    private final String PARAM_PAYBACK_CARD = "card";
    private final String PARAM_PAYBACK_NIP = "nip";
    private final String PARAM_PAYBACK_IP = "ip";
    private final String PARAM_PAYBACK_OS = "os";

    /**
     * Card number and NIP pass through the inherited encrypt before entering the body, while ip
     * and os are sent as given, so the Timber line logs only the encrypted forms of the first two.
     * Unlike the other calls here, no phone is sent.
     */
    public Observable<PaybackBean> getPayback(String paybackNumber, String nip, String ip, String os) {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PAYBACK_CARD, encrypt(paybackNumber));
        jo.addProperty(PARAM_PAYBACK_NIP, encrypt(nip));
        jo.addProperty(PARAM_PAYBACK_IP, ip);
        jo.addProperty(PARAM_PAYBACK_OS, os);

        Timber.i("getPayback: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getPayback(getSessionKind(), requestBody).subscribeOn(Schedulers.newThread());
    }

    /**
     * The reply is mapped to its order list, so subscribers receive List<OrderBean> instead of the
     * TrackingOrdersBean wrapper.
     */
    public Observable<List<OrderBean>> getTrackingOrders() {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_ID_SESSION, getSessionId());
        jo.addProperty(PARAM_PHONE, getCurrentPhone());

        Timber.i("getTrackingOrders: " + jo);

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getTrackingOrders(getSessionKind(), requestBody).map(TrackingOrdersBean::getOrders);
    }

    /**
     * section is added as the number 1, not a string. getCurrentUser().getEmail() runs while the
     * body is built, so a null user throws NullPointerException here, before any Observable is
     * returned.
     */
    public Observable<BannerBean> getBanner() {
        JsonObject jo = new JsonObject();
        jo.addProperty(PARAM_PHONE, getCurrentPhone());
        jo.addProperty(PARAM_EMAIL, getCurrentUser().getEmail());
        jo.addProperty(PARAM_SECTION, 1);

        Timber.i("getBanner: " + jo.toString());

        RequestBody requestBody = RequestBody.create(JSON, jo.toString());

        return restApi.getBanner(getSessionKind(), requestBody);
    }
}
