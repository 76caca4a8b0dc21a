/*
 * Declares account and sso HTTP endpoints as a Retrofit service interface. Each call POSTs the
 * given RequestBody to a relative path and emits the parsed response through an RxJava Observable.
 * The first group puts a caller-chosen {kindSession} segment in front of the path, while the sso,
 * validation and captcha calls use fixed paths. Several names are overloaded and differ only in
 * whether a kindSession string is passed.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.ProfileBean;
import com.brisarix.telmex.model.codedosfa.RegisterCodeBean;
import com.brisarix.telmex.model.main.AgreementResponseBean;
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean;
import com.brisarix.telmex.model.sso.AuthBean;
import com.brisarix.telmex.model.sso.AuthPagesBean;
import com.brisarix.telmex.model.sso.AuthSNSBean;
import com.brisarix.telmex.model.sso.InfinitumBean;
import com.brisarix.telmex.model.sso.PermissionsBean;
import com.brisarix.telmex.model.sso.UserBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IAccount {

    /**
     * Retrofit puts kindSession into the path with URL encoding, so "abc" gives
     * "abc/account/change_password", and a slash inside the value is escaped rather than adding a
     * segment.
     */
    @POST("{kindSession}/account/change_password")
    Observable<BaseBean> changePassword(@Path("kindSession") String kindSession, @Body RequestBody change);

    @POST("{kindSession}/account/new")
    Observable<BaseBean> newUser(@Path("kindSession") String kindSession, @Body RequestBody newUser);

    @POST("{kindSession}/account/forgot")
    Observable<BaseBean> forgotPassword(@Path("kindSession") String kindSession, @Body RequestBody forgot);

    @POST("{kindSession}/account/update")
    Observable<BaseBean> updateUser(@Path("kindSession") String kindSession, @Body RequestBody update);

    @POST("{kindSession}/account/cancel")
    Observable<BaseBean> cancel(@Path("kindSession") String kindSession, @Body RequestBody cancel);

    @POST("{kindSession}/account/profile")
    Observable<ProfileBean> getUserProfile(@Path("kindSession") String kindSession, @Body RequestBody profile);

    @POST("{kindSession}/account/islogin")
    Observable<BaseBean> isLogin(@Path("kindSession") String kindSession, @Body RequestBody islogin);

    /**
     * Returns the model package's UserBean, written in full because the imported UserBean is the
     * sso one. This overload differs from login(RequestBody) only by the kindSession argument.
     */
    @POST("{kindSession}/account/login")
    Observable<com.brisarix.telmex.model.UserBean> login(@Path("kindSession") String kindSession, @Body RequestBody login);

    @POST("{kindSession}/account/logout")
    Observable<BaseBean> logout(@Path("kindSession") String kindSession, @Body RequestBody logout);

    /* -----------------------------------------SSO Login ------------------------------------------------------ */

    @POST("sso/login")
    Observable<AuthBean> login(@Body RequestBody authBody);


    /**
     * Several sso calls return the sso package's BaseBean, not com.brisarix.telmex.model.BaseBean;
     * both share a simple name.
     */
    @POST("sso/forgot")
    Observable<com.brisarix.telmex.model.sso.BaseBean> forgotPassword(@Body RequestBody forgotBody);


    @POST("sso/register")
    Observable<com.brisarix.telmex.model.sso.BaseBean> register(@Body RequestBody registerBody);


    /**
     * Answers with the sso UserBean, while getUserProfile above answers with ProfileBean on the
     * kindSession path.
     */
    @POST("sso/profile")
    Observable<UserBean> getProfile(@Body RequestBody authBody);


    /**
     * Overloads logout(String, RequestBody); callers reach the sso endpoint by leaving out
     * kindSession.
     */
    @POST("sso/logout")
    Observable<com.brisarix.telmex.model.sso.BaseBean> logout(@Body RequestBody logoutBody);


    @POST("sso/validate")
    Observable<com.brisarix.telmex.model.sso.BaseBean> validateSession(@Body RequestBody baseBody);


    @POST("sso/permits")
    Observable<PermissionsBean> getPermissions(@Body RequestBody permissionsBody);

    @POST("google/captchaEnterprise")
    Observable<EvaluateTokenBean> evaluateTokenRecaptcha(@Body RequestBody evaluateTokenBody);

    @POST("validations/paymentAgreement")
    Observable<AgreementResponseBean> getAgreementData(@Body RequestBody agreementBody);

    /**
     * Shares the sso prefix with login(RequestBody) but returns AuthPagesBean instead of AuthBean.
     */
    @POST("sso/access-token")
    Observable<AuthPagesBean> getToken(@Body RequestBody body);

    @POST("sso/validate-phone")
    Observable<InfinitumBean> validatePhone(@Body RequestBody body);

    @POST("sso/validate-ip")
    Observable<com.brisarix.telmex.model.sso.BaseBean> validateIP(@Body RequestBody body);

    @POST("sso/validate-sns")
    Observable<AuthSNSBean> validateSNS(@Body RequestBody body);

    @POST("sso/send2AFCode")
    Observable<RegisterCodeBean> getRegisterCode2Fa(@Body RequestBody body);
}
