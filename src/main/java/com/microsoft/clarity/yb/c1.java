package com.microsoft.clarity.yb;

import android.content.Context;
import android.text.TextUtils;

import com.brisarix.telmex.BuildConfig;
import com.brisarix.telmex.data.BaseRepository;
import com.brisarix.telmex.data.server.RestApi;
import com.brisarix.telmex.data.server.interfaces.IService;
import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.UserBean;
import com.brisarix.telmex.model.claro.ClaroProductsBean;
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
 * Repository (shortened name) of the Claro video and HBO Max screens: the Claro video products
 * the line has and the add-ons it can hire (claro/getProducts), the 2FA code that confirms a hire
 * (tae/send2AFCode, for the product's name), the hire itself (claro/contractProduct with the
 * code), the HBO Max activation (hbo/contract) and the session facts the screens read.
 */
public class c1 extends BaseRepository {

    /** The 2FA code call shared with the TAE screens. */
    interface CodeService {
        @POST("tae/send2AFCode")
        Observable<Code2FaBean> sendCode2FA(@Body RequestBody body);
    }

    private final IService service;
    private final CodeService codes;

    public c1(Context context) {
        super(context);
        Retrofit retrofit = RestApi.retrofit(BuildConfig.URL_BASE);
        service = retrofit.create(IService.class);
        codes = retrofit.create(CodeService.class);
    }

    /** claro/getProducts: the Claro video products of the line and the add-ons on offer. */
    public Observable<ClaroProductsBean> L() {
        return service.validateClaroProducts(toBody(sessionBody())).subscribeOn(Schedulers.io());
    }

    /** tae/send2AFCode: sends the 2FA code that confirms the hire of the product {@code productName}. */
    public Observable<Code2FaBean> v0(String productName) {
        JsonObject jo = sessionBody();
        jo.addProperty("product", productName);
        return codes.sendCode2FA(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /**
     * claro/contractProduct: hires the product (its promotion id, or its name when there is none)
     * with the 2FA {@code code}.
     */
    public Observable<BaseBean> w0(String idPromotion, String productName, String code) {
        JsonObject jo = sessionBody();
        jo.addProperty("idPromotion", TextUtils.isEmpty(idPromotion) ? productName : idPromotion);
        jo.addProperty("nameProduct", productName);
        jo.addProperty("code2FA", code);
        return service.hireClaroVideo(toBody(jo)).subscribeOn(Schedulers.io());
    }

    /** hbo/contract: activates HBO Max on the current line. */
    public Observable<BaseBean> o0() {
        return service.hireHBO(toBody(sessionBody())).subscribeOn(Schedulers.io());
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
}
