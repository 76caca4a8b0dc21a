package com.microsoft.clarity.yb;

import android.content.Context;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IApplex;
import com.brisarix.telmex.model.applex.ApplexStatusBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telmex.mitelmex.R;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Repository (shortened name) of the installation follow-up by folio (the "applex" screens): asks
 * the backend's applex/technicianStatus for the phase of a folio and postal code, and gives the
 * customer support line the screens dial.
 */
public class e extends BaseRepository {

    private static final int TIMEOUT_SECONDS = 45;

    private final IApplex applex;
    private final String supportNumber;

    public e(Context context) {
        super(context);
        supportNumber = context.getString(R.string.applex_customer_support);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        applex = new Retrofit.Builder()
                .baseUrl(RestApi.backendUrl(BuildConfig.URL_BASE))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build()
                .create(IApplex.class);
    }

    /**
     * The installation status of a folio: the request carries the folio and the postal code the
     * user typed; the reply is the phase the folio is in (or "IA" when it needs attention). An
     * unknown folio fails with the backend's HTTP 500, whose body has a code and a message.
     */
    public Observable<ApplexStatusBean> getStatusOrder(String folio, String postalCode) {
        JsonObject body = new JsonObject();
        body.addProperty("folio", folio);
        body.addProperty("postalCode", postalCode);
        RequestBody requestBody = RequestBody.create(JSON, body.toString());
        return applex.getStatusOrder(requestBody).subscribeOn(Schedulers.io());
    }

    /** The customer support line that the help buttons dial. */
    public String getSupportNumber() {
        return supportNumber;
    }
}
