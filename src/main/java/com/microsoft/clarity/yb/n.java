package com.microsoft.clarity.yb;

import android.content.Context;
import android.text.TextUtils;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IEntertainment;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.entertainments.HireFormulaOneBean;
import com.brisarix.telmex.model.sso.Code2FaBean;
import com.brisarix.telmex.model.sso.PhoneBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import retrofit2.Retrofit;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Repository (shortened name) of the entertainment screens (HireEntertainmentPresenter): the
 * Formula One hire (f1/contract) confirmed with a 2FA code (tae/send2AFCode, product "F1"), the
 * session facts the screens read (the current line, the signed-in user) and the hire context the
 * screens keep in the preferences (account, contract, offer... of the service being hired).
 */
public class n extends BaseRepository {

    /** The 2FA code call shared with the TAE screens. */
    interface CodeService {
        @POST("tae/send2AFCode")
        Observable<Code2FaBean> sendCode2FA(@Body RequestBody body);
    }

    /** The product the 2FA codes of this repository are asked for. */
    public static final String PRODUCT_F1 = "F1";
    /** Where the screens keep the hire context (one key per value, prefixed). */
    public static final String KEY_PREFIX = "entertainment.";
    /** The page a hired Formula One subscription is watched on, unless the hire stored another. */
    public static final String DEFAULT_F1_URL = "https://f1tv.formula1.com/";

    private final IEntertainment entertainment;
    private final CodeService codes;

    public n(Context context) {
        super(context);
        Retrofit retrofit = RestApi.retrofit(BuildConfig.URL_BASE);
        entertainment = retrofit.create(IEntertainment.class);
        codes = retrofit.create(CodeService.class);
    }

    /** f1/contract: hires Formula One for the current line with the 2FA {@code code}. */
    public Observable<HireFormulaOneBean> w0(String code) {
        JsonObject jo = sessionBody();
        jo.addProperty("product", PRODUCT_F1);
        jo.addProperty("code2FA", code);
        return entertainment.hireFormulaOne(toBody(jo))
                .doOnNext(bean -> store("folio", bean.getOs()))
                .subscribeOn(Schedulers.io());
    }

    /** tae/send2AFCode: sends the 2FA code that confirms the hire of {@code product} (F1 when empty). */
    public Observable<Code2FaBean> x0(String product) {
        JsonObject jo = sessionBody();
        jo.addProperty("product", TextUtils.isEmpty(product) ? PRODUCT_F1 : product);
        return codes.sendCode2FA(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /** True for a business session, false for a residential one. */
    public Boolean J() {
        return "business".equals(getSessionKind());
    }

    /** The current line: its number and its activation type. */
    public PhoneBean p() {
        UserBean user = getCurrentUser();
        String activation = user == null ? ""
                : user.isHome() ? user.getActivation() : getCurrentBalanceBean().getActivation();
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

    /** Keeps one value of the hire context. */
    public void store(String key, String value) {
        if (value != null) {
            sharedPreferencesManager.setString(KEY_PREFIX + key, value);
        }
    }

    /** One value of the hire context, or "" when none was kept. */
    public String read(String key) {
        String value = sharedPreferencesManager.getString(KEY_PREFIX + key);
        return value == null ? "" : value;
    }

    public String e0() { String id = getSessionId(); return id == null ? "" : id; }
    public String f0() { return read("clientId"); }
    public String g0() { return read("folio"); }
    public String h0() { return read("customerKey"); }
    /** The page the hired service is watched on (the Formula One one unless another was kept). */
    public String i0() { String url = read("accountUrl"); return url.isEmpty() ? DEFAULT_F1_URL : url; }
    public String j0() { return read("contractId"); }
    public String k0() { return read("serviceId"); }
    public String l0() { return read("userToken"); }
    public String m0() { return read("subscriptionId"); }
    public String n0() { String phone = getCurrentPhone(); return phone == null ? "" : phone; }
    public String o0() { return read("customerId"); }
    public String p0() { String name = getCurrentName(); return name == null ? "" : name; }
    public String q0() { return read("customerRut"); }
    public String r0() { return read("documentNumber"); }
    public String s0() { return read("planCode"); }
    public String t0() { return read("promoCode"); }
    public String u0() { return read("offerCode"); }
    public String v0() { return read("offerId"); }
}
