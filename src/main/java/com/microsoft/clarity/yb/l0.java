package com.microsoft.clarity.yb;

import android.content.Context;
import android.text.TextUtils;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IPayment;
import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.claro.ClaroPaymentBean;
import com.brisarix.telmex.model.codi.CodiPaymentBean;
import com.brisarix.telmex.model.payments.TokenResponse;
import com.brisarix.telmex.ui.payment.BalancePaymentPresenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Repository (shortened name) of the payment screens of a balance (card, Claro Pay and CoDi): it
 * keeps the line and balance being paid (stored as "balanceToPay", the key the older payment
 * repository uses) and asks the backend for the line's balance, the card payment page and the
 * Claro Pay and CoDi charges.
 */
public class l0 extends BaseRepository {

    private static final int TIMEOUT_SECONDS = 45;
    private static final String KEY_BALANCE_TO_PAY = "balanceToPay";

    private final IPayment payment;

    public l0(Context context) {
        super(context);
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
        payment = new Retrofit.Builder()
                .baseUrl(RestApi.backendUrl(BuildConfig.URL_BASE))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .client(client)
                .build()
                .create(IPayment.class);
    }

    /**
     * The line and balance being paid, as {@link #p0} stored them: the token is the line's phone
     * number. With nothing stored both are null.
     */
    public BalancePaymentPresenter.PaymentInfo i0() {
        String json = sharedPreferencesManager.getString(KEY_BALANCE_TO_PAY);
        if (TextUtils.isEmpty(json)) {
            return new BalancePaymentPresenter.PaymentInfo(null, null);
        }
        JsonObject stored = JsonParser.parseString(json).getAsJsonObject();
        String telephone = stored.has("telephone") && !stored.get("telephone").isJsonNull()
                ? stored.get("telephone").getAsString() : null;
        BalanceBean balance = stored.has("balanceBean")
                ? new Gson().fromJson(stored.get("balanceBean"), BalanceBean.class) : null;
        return new BalancePaymentPresenter.PaymentInfo(telephone, balance);
    }

    /** Keeps the balance of the line being paid, and the line, for the payment screens that follow. */
    public void p0(BalanceBean balance, String telephone) {
        JsonObject stored = new JsonObject();
        stored.addProperty("telephone", telephone);
        stored.add("balanceBean", new Gson().toJsonTree(balance));
        sharedPreferencesManager.setString(KEY_BALANCE_TO_PAY, stored.toString());
    }

    /** True for a business session ("Neg" in the analytics labels), false for a residential one. */
    public boolean J() {
        return "business".equals(getSessionKind());
    }

    /** Paying from the app (Claro Pay) needs a signed-in session. */
    public boolean k0() {
        return !TextUtils.isEmpty(getSessionId());
    }

    /** The balance of a line of the account ("{kind}/balance/inquiry"). */
    public Observable<BalanceBean> h0(String telephone) {
        JsonObject body = new JsonObject();
        body.addProperty("id_session", getSessionId());
        body.addProperty("phone", encrypt(telephone));
        return restApi.getCurrentBalance(kind(), RequestBody.create(JSON, body.toString()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Opens the card payment of the amount for the line being paid (as {@link #p0} stored it): the
     * payment gateway's page and the payment's id ("payment/{kind}/getPaymentUrl").
     */
    public Observable<TokenResponse> j0(String amount) {
        JsonObject body = new JsonObject();
        body.addProperty("id_session", getSessionId());
        body.addProperty("phone", encrypt(i0().getToken()));
        body.addProperty("total", encrypt(amount.replace("$", "").replace(",", "")));
        return restApi.getPaymentUrl(kind(), RequestBody.create(JSON, body.toString()))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Pays the line being paid (as {@link #p0} stored it) with a Claro Pay code ("claro/pay"): the
     * concept is the code from the wallet, the customer reference the amount the screen was opened
     * with.
     */
    public Observable<ClaroPaymentBean> l0(String concept, String customerReference) {
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(getSessionId())) {
            body.addProperty("id_session", getSessionId());
        }
        body.addProperty("phone", i0().getToken());
        body.addProperty("concept", concept);
        body.addProperty("customerReference", customerReference);
        return payment.payWithClaro(RequestBody.create(JSON, body.toString()))
                .subscribeOn(Schedulers.io());
    }

    /** Sends the CoDi payment request of the amount for the line to the user's bank app ("codi/payment"). */
    public Observable<CodiPaymentBean> m0(String telephone, String amount) {
        JsonObject body = new JsonObject();
        if (!TextUtils.isEmpty(getSessionId())) {
            body.addProperty("id_session", getSessionId());
        }
        body.addProperty("phone", telephone);
        body.addProperty("amount", amount == null ? "" : amount.replace("$", "").replace(",", ""));
        return payment.payWithCodi(RequestBody.create(JSON, body.toString()))
                .subscribeOn(Schedulers.io());
    }

    private String kind() {
        String kind = getSessionKind();
        return TextUtils.isEmpty(kind) ? "home" : kind;
    }
}
