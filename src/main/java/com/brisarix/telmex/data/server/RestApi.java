/*
 * Puts eight Retrofit service interfaces behind one class whose methods pass on a session kind and
 * a request body and return the RxJava Observable that the interface gives back. The constructor
 * first resolves the base URL, then builds one shared Retrofit builder and one Gson converter
 * factory with custom type adapters, and creates every service from that builder. With the RxJava
 * 2 adapter, no request is sent until a caller subscribes. The static backendUrl lets a system
 * property move the host of a base URL, and the static retrofit builds a separate Retrofit whose
 * Gson has none of these adapters.
 */
package com.brisarix.telmex.data.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.brisarix.telmex.data.server.interfaces.IAccount;
import com.brisarix.telmex.data.server.interfaces.IBalance;
import com.brisarix.telmex.data.server.interfaces.IInvoice;
import com.brisarix.telmex.data.server.interfaces.IMaps;
import com.brisarix.telmex.data.server.interfaces.IPaperless;
import com.brisarix.telmex.data.server.interfaces.IPayment;
import com.brisarix.telmex.data.server.interfaces.IPromo;
import com.brisarix.telmex.data.server.interfaces.IService;
import com.brisarix.telmex.data.server.typeadapters.DefaultBeanTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.balance.BalanceModelTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.balance.CreditBalanceTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.balance.PaybackBeanTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.balance.TrackingOrdersBeanTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.invoice.MonthsModelTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.paperless.PaperlessBeanTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.payment.PaymentResponseTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.payment.TokenResponseTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.service.ClaroModelTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.service.ContractServiceBeanTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.service.ValidateServiceModelTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.user.ProfileBeanTypeAdapter;
import com.brisarix.telmex.data.server.typeadapters.user.UserBeanTypeAdapter;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.PaperlessBean;
import com.brisarix.telmex.model.ProfileBean;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.balance.CreditBean;
import com.brisarix.telmex.model.balance.PaybackBean;
import com.brisarix.telmex.model.invoice.MonthsBean;
import com.brisarix.telmex.model.maps.ZonesBean;
import com.brisarix.telmex.model.notices_and_promotions.BannerBean;
import com.brisarix.telmex.model.orders.TrackingOrdersBean;
import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.model.services.ClaroBean;
import com.brisarix.telmex.model.services.ContractServiceBean;
import com.brisarix.telmex.model.services.ValidateServiceBean;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

public class RestApi {
    /**
     * Both timeouts are in milliseconds, so 45000 is the same 45 seconds that retrofit() passes in
     * seconds.
     */
    private final int CONNECT_TIMEOUT_MILLIS = 45000;
    private final int READ_TIMEOUT_MILLIS = 45000;
    private final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Shared by every getServiceInstance call; it holds the base URL, call adapter and client, and
     * gains converter factories as services are created.
     */
    private final Retrofit.Builder builder;
    private final GsonConverterFactory gsonConverterFactory;
    private final String url;
    /**
     * Each service field is set once in the constructor and afterwards only read by the forwarding
     * methods below.
     */
    private IAccount iAccount;
    private IBalance iBalance;
    private IInvoice iInvoice;
    private IMaps iMaps;
    private IPaperless iPaperless;
    private IPayment iPayment;
    private IPromo iPromo;
    private IService iService;

    public RestApi(String url) {
        // The URL must be resolved first because getRetrofitBuilder reads this.url, and the
        // builder must exist before any getServiceInstance call, which adds to it.
        this.url = backendUrl(url);
        this.builder = getRetrofitBuilder();
        this.gsonConverterFactory = getGsonConverterFactory();

        // All eight services get the same Gson factory, so the type adapters registered in
        // getGsonConverterFactory apply to responses from every one of them.
        iAccount = getServiceInstance(IAccount.class, gsonConverterFactory);
        iBalance = getServiceInstance(IBalance.class, gsonConverterFactory);
        iInvoice = getServiceInstance(IInvoice.class, gsonConverterFactory);
        iMaps = getServiceInstance(IMaps.class, gsonConverterFactory);
        iPaperless = getServiceInstance(IPaperless.class, gsonConverterFactory);
        iPayment = getServiceInstance(IPayment.class, gsonConverterFactory);
        iPromo = getServiceInstance(IPromo.class, gsonConverterFactory);
        iService = getServiceInstance(IService.class, gsonConverterFactory);
    }

    /**
     * The one setting that points the app at another backend: with the system property
     * telmex.backend set (e.g. http://127.0.0.1:8080), the scheme, host and port of a base URL are
     * replaced with it and the path is kept. Every HTTP client takes its base URL through here.
     */
    public static String backendUrl(String url) {
        // The property is read on each call, so setting it after a RestApi is built does not move
        // that instance's services, whose base URL was fixed in the constructor.
        String backend = System.getProperty("telmex.backend");
        // With no property the URL is returned unchanged. Otherwise only the encoded path comes
        // from url, so its query is dropped and any path of the backend is replaced: a base URL
        // with path /api/ and the backend from the example above gives that host and port with
        // /api/. HttpUrl.get throws IllegalArgumentException if either string is not a valid http
        // or https URL.
        return backend == null ? url
                : HttpUrl.get(backend).newBuilder().encodedPath(HttpUrl.get(url).encodedPath()).build().toString();
    }

    /**
     * A Retrofit for the other backend services, built as this class builds its own: the base URL
     * through backendUrl, the RxJava call adapter, Gson, and the 45 s timeouts.
     */
    public static Retrofit retrofit(String url) {
        // Unlike the instance's services, this Gson has no custom type adapters and the client has
        // no logging interceptor.
        return new Retrofit.Builder()
                .baseUrl(backendUrl(url))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder()
                        .connectTimeout(45, TimeUnit.SECONDS)
                        .readTimeout(45, TimeUnit.SECONDS)
                        .build())
                .build();
    }

    private Retrofit.Builder getRetrofitBuilder() {
    	Timber.d("getRetrofitBuilder() called");
        // This local builder for the OkHttp client shadows the Retrofit builder field of the same
        // name.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        // Level NONE makes the interceptor log nothing; raising it here turns on request and
        // response logging for every service built from this builder.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.connectTimeout(CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.readTimeout(READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        builder.addInterceptor(loggingInterceptor);

        Timber.d("getRetrofitBuilder() returned");
        // Returned unbuilt so converter factories can be added per service; the OkHttp client is
        // built here once and shared by every Retrofit made from this builder.
        return new Retrofit.Builder()
                .baseUrl(url)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build());
    }

    /**
     * Adds the given converter factories to the shared builder, then builds a new Retrofit and
     * returns its implementation of type. A null array skips the additions.
     */
    private <T> T getServiceInstance(Class<T> type, @Nullable Converter.Factory... converters) {
    	Timber.d("getServiceInstance() called with: type = [" + type + "], converters = [" + (converters == null ? null : converters.length) + "]");
        if (converters != null) {
            for (Converter.Factory converter : converters) {
                // The builder is reused, so factories added here stay on it for every service
                // created later.
                builder.addConverterFactory(converter);
            }
        }
        Timber.d("getServiceInstance() returned");
        // create throws IllegalArgumentException unless type is an interface.
        return builder.build().create(type);
    }

    private GsonConverterFactory getGsonConverterFactory() {
        // registerTypeAdapter binds each adapter to its exact class and not to subclasses, so it
        // runs only where a response type is declared as that class. Types not listed, such as
        // ZonesBean, BannerBean and the sso beans, are read by Gson's default reflection.
        return GsonConverterFactory
                .create(new GsonBuilder()
                        .registerTypeAdapter(BaseBean.class, new DefaultBeanTypeAdapter())
                        .registerTypeAdapter(UserBean.class, new UserBeanTypeAdapter())
                        .registerTypeAdapter(ProfileBean.class, new ProfileBeanTypeAdapter())
                        .registerTypeAdapter(BalanceBean.class, new BalanceModelTypeAdapter())
                        .registerTypeAdapter(CreditBean.class, new CreditBalanceTypeAdapter())
                        .registerTypeAdapter(PaybackBean.class, new PaybackBeanTypeAdapter())
                        .registerTypeAdapter(TrackingOrdersBean.class, new TrackingOrdersBeanTypeAdapter())
                        .registerTypeAdapter(MonthsBean.class, new MonthsModelTypeAdapter())
                        .registerTypeAdapter(PaperlessBean.class, new PaperlessBeanTypeAdapter())
                        .registerTypeAdapter(TokenResponse.class, new TokenResponseTypeAdapter())
                        .registerTypeAdapter(PaymentResponse.class, new PaymentResponseTypeAdapter())
                        .registerTypeAdapter(ClaroBean.class, new ClaroModelTypeAdapter())
                        .registerTypeAdapter(ValidateServiceBean.class, new ValidateServiceModelTypeAdapter())
                        .registerTypeAdapter(ContractServiceBean.class, new ContractServiceBeanTypeAdapter())
                        .create());
    }

    /**
     * Like every forwarding method here, it returns the service's Observable as it is, so the
     * request runs on each subscription and HTTP or network errors arrive through onError.
     */
    public Observable<UserBean> login(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.login(kindSession, body);
    }

    public Observable<BaseBean> isLogin(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.isLogin(kindSession, body);
    }

    public Observable<BaseBean> logout(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.logout(kindSession, body);
    }

    public Observable<BaseBean> forgotPassword(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.forgotPassword(kindSession, body);
    }

    public Observable<BaseBean> changePassword(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.changePassword(kindSession, body);
    }

    public Observable<BaseBean> newUser(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.newUser(kindSession, body);
    }

    public Observable<BaseBean> updateUser(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.updateUser(kindSession, body);
    }

    public Observable<ProfileBean> getUserProfile(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.getUserProfile(kindSession, body);
    }

    public Observable<BaseBean> cancel(@NonNull String kindSession, @NonNull RequestBody body) {
        return iAccount.cancel(kindSession, body);
    }

    /**
     * The kind of session ("home" or "business") is part of the inquiry's path. A switch on a null
     * string throws NullPointerException.
     */
    public Observable<BalanceBean> getCurrentBalance(@NonNull String kindSession, @NonNull RequestBody body) {
        // Both branches make the same call, so "home" and every other non-null value reach the
        // same method with kindSession passed through.
        switch (kindSession) {
            case "home":
                return iBalance.getCurrentBalance(kindSession, body);
            default:
                return iBalance.getCurrentBalance(kindSession, body);
        }
    }

    public Observable<CreditBean> getCreditBalance(@NonNull String kindSession, @NonNull RequestBody body) { return iBalance.getCreditBalance(kindSession, body); }

    public Observable<PaybackBean> getPayback(@NonNull String kindSession, @NonNull RequestBody body) { return iBalance.getPayback(kindSession, body); }

    /**
     * kindSession is accepted but not passed on; only the body reaches the tracking call.
     */
    public Observable<TrackingOrdersBean> getTrackingOrders(@NonNull String kindSession, @NonNull RequestBody body) { return iBalance.getTrackingOrdersLegacy(body); }

    /** The line's payment agreement (validations/paymentAgreement). */
    public Observable<com.brisarix.telmex.model.main.AgreementResponseBean> getAgreementData(@NonNull RequestBody body) { return iAccount.getAgreementData(body); }

    public Observable<MonthsBean> getMonths(@NonNull String kindSession, @NonNull RequestBody body) { return iInvoice.getMonths(kindSession, body); }

    /**
     * The raw ResponseBody skips Gson, so the caller reads the invoice bytes from it and must
     * close it.
     */
    public Observable<ResponseBody> downloadInvoice(@NonNull String kindSession, @NonNull RequestBody body) { return iInvoice.downloadInvoice(kindSession, body); }

    public Observable<BaseBean> sendInvoice(@NonNull String kindSession, @NonNull RequestBody body) { return iInvoice.sendInvoice(kindSession, body); }

    public Observable<ZonesBean> getTelmexZones(@NonNull RequestBody body) { return iMaps.getTelmexZones(body); }

    /**
     * cast checks each emitted item at run time and turns an item that is not a PaperlessBean into
     * a ClassCastException through onError; kindSession is not passed on here or in the two
     * methods below.
     */
    public Observable<PaperlessBean> signupPaperless(@NonNull String kindSession, @NonNull RequestBody body) { return iPaperless.signupPaperless(body).cast(PaperlessBean.class); }

    public Observable<PaperlessBean> cancelPaperless(@NonNull String kindSession, @NonNull RequestBody body) { return iPaperless.cancelPaperless(body).cast(PaperlessBean.class); }

    public Observable<PaperlessBean> validatePaperless(@NonNull String kindSession, @NonNull RequestBody body) { return iPaperless.validatePaperless(body).cast(PaperlessBean.class); }

    /**
     * All four payment calls pass kindSession with the body, and three of them share the
     * TokenResponse adapter.
     */
    public Observable<TokenResponse> getPaymentUrl(@NonNull String kindSession, @NonNull RequestBody body) { return iPayment.getPaymentUrl(kindSession, body); }

    public Observable<TokenResponse> abandonmentPayment(@NonNull String kindSession, @NonNull RequestBody body) { return iPayment.abandonmentPayment(kindSession, body); }

    public Observable<TokenResponse> getToken(@NonNull String kindSession, @NonNull RequestBody body) { return iPayment.getToken(kindSession, body); }

    public Observable<PaymentResponse> payWithOtherCard(@NonNull String kindSession, @NonNull RequestBody body) { return iPayment.payWithOtherCard(kindSession, body); }

    public Observable<BannerBean> getBanner(@NonNull String kindSession, @NonNull RequestBody body) { return iPromo.getBannerLegacy(kindSession, body); }

    /**
     * The two Claro video calls take only a body and share ClaroBean, which ClaroModelTypeAdapter
     * parses.
     */
    public Observable<ClaroBean> hireClaroVideo(@NonNull RequestBody body) { return iService.hireClaroVideoLegacy(body); }

    public Observable<ClaroBean> validateClaroVideo(@NonNull RequestBody body) { return iService.validateClaroVideo(body); }

    /**
     * These return the beans from the services package, which their registered adapters parse,
     * unlike the McAfee calls below.
     */
    public Observable<ValidateServiceBean> validateIntelSecurity(@NonNull String kindSession, @NonNull RequestBody body) { return iService.validate(kindSession, body); }

    public Observable<ContractServiceBean> contractIntelSecurity(@NonNull String kindSession, @NonNull RequestBody body) { return iService.contract(kindSession, body); }

    /**
     * The sso ValidateServiceBean and ContractServiceBean share simple names with the registered
     * services beans but are different classes, so no custom adapter applies to them.
     */
    public Observable<com.brisarix.telmex.model.sso.ValidateServiceBean> validateMcAfee(@NonNull RequestBody body) { return iService.validateMcAfee(body); }

    public Observable<com.brisarix.telmex.model.sso.ContractServiceBean> hireMcAfee(@NonNull RequestBody body) { return iService.hireMcAfee(body); }
}
