package com.microsoft.clarity.yb;

import android.content.Context;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IOnDemand;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.ondemand.ConsultEventBean;
import com.brisarix.telmex.model.ondemand.HireEventBean;
import com.brisarix.telmex.model.ondemand.OfferEventBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.google.gson.Gson;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import retrofit2.Retrofit;

import timber.log.Timber;

/**
 * Repository (shortened name) of the Infinitum on-demand ("bajo demanda", IBD) screens: the events
 * the line has booked (ibd/consult), the speed offers it can book (ibd/offer) and booking one
 * (ibd/contract), plus the session facts those screens check (business account, activation type
 * of the line, the emergent-response key). Every request carries the session id and the current
 * phone line; a refusal comes back as an HTTP 500 whose body has "code" and "message".
 */
public class j0 extends BaseRepository {

    private static final String PARAM_PRODUCT = "product";
    private static final String PARAM_PERIOD = "period";
    private static final String PARAM_START_DATE = "startDate";
    private static final String PARAM_END_DATE = "endDate";

    private final IOnDemand onDemandService;

    public j0(Context context) {
        super(context);
        onDemandService = RestApi.retrofit(BuildConfig.URL_BASE)
                .create(IOnDemand.class);
    }

    /** The on-demand events the line has booked. */
    public Observable<ConsultEventBean> g() {
        JsonObject jo = sessionBody();
        Timber.i("consultEventOnDemand: %s", jo);
        return onDemandService.consultEventOnDemand(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /** The speed products (IBD02, IBD03, IBD04) the line can book. */
    public Observable<OfferEventBean> k() {
        JsonObject jo = sessionBody();
        Timber.i("offerEventOnDemand: %s", jo);
        return onDemandService.offerEventOnDemand(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /**
     * Books one event: the product code, its first and last day (dd/MM/yyyy) and its length in
     * days (3, 7 or 15).
     */
    public Observable<HireEventBean> i(String product, String startDate, String endDate, String days) {
        JsonObject jo = sessionBody();
        jo.addProperty(PARAM_PRODUCT, product);
        jo.addProperty(PARAM_PERIOD, days);
        jo.addProperty(PARAM_START_DATE, startDate);
        jo.addProperty(PARAM_END_DATE, endDate);
        Timber.i("hireEventOnDemand: %s", jo);
        return onDemandService.hireEventOnDemand(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /** True for a business ("negocio") session; false for a home session or none. */
    public boolean j() {
        return "business".equals(getSessionKind());
    }

    /**
     * The current line: its number and its activation type (for a home session the user's, for a
     * business one the stored balance's).
     */
    public PhoneBean p() {
        UserBean user = getCurrentUser();
        String activation = user == null ? ""
                : user.isHome() ? user.getActivation() : getCurrentBalanceBean().getActivation();
        JsonObject jo = new JsonObject();
        jo.addProperty("phone", getCurrentPhone());
        jo.addProperty("activationType", activation == null ? "" : activation);
        return new Gson().fromJson(jo, PhoneBean.class);
    }

    /** Keeps the key the emergent-response screen shows its message for. */
    public void e(String responseKey) {
        setEmergentResponse(responseKey, null);
    }
}
