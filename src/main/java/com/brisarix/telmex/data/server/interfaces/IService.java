/*
 * Retrofit POST declarations for validating and contracting services and streaming add-ons; each
 * call sends a caller-built RequestBody and yields an Observable of the mapped response bean.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.claro.ClaroProductsBean;
import com.brisarix.telmex.model.services.ClaroBean;
import com.brisarix.telmex.model.services.ContractServiceBean;
import com.brisarix.telmex.model.services.ValidateServiceBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IService {
    /**
     * Only the first two calls take their path prefix from kindSession; every later call uses a
     * fixed relative path resolved against the Retrofit base URL.
     */
    @POST("{kindSession}/service/account_validation")
    Observable<ValidateServiceBean> validate(@Path("kindSession") String kindSession, @Body RequestBody body);

    @POST("{kindSession}/service/contract")
    Observable<ContractServiceBean> contract(@Path("kindSession") String kindSession, @Body RequestBody body);

    @POST("service/claro/validate")
    Observable<ClaroBean> validateClaroVideo(@Body RequestBody reqBody);

    @POST("service/claro/video")
    Observable<ClaroBean> hireClaroVideoLegacy(@Body RequestBody reqBody);

    /**
     * Returns ClaroProductsBean, the same response type that validateHBOProduct uses below.
     */
    @POST("claro/getProducts")
    Observable<ClaroProductsBean> validateClaroProducts(@Body RequestBody reqBody);

    @POST("claro/contractProduct")
    Observable<BaseBean> hireClaroVideo(@Body RequestBody reqBody);

    @POST("service/claro/music")
    Observable<BaseBean> hireClaroMusic(@Body RequestBody reqBody);

    /**
     * These two calls return the sso package's ValidateServiceBean and ContractServiceBean, not
     * the same-named services classes imported above, which is why the names are fully qualified.
     */
    @POST("vas/mcafee-validate")
    Observable<com.brisarix.telmex.model.sso.ValidateServiceBean> validateMcAfee(@Body RequestBody reqBody);

    @POST("vas/mcafee-sign-on")
    Observable<com.brisarix.telmex.model.sso.ContractServiceBean> hireMcAfee(@Body RequestBody reqBody);

    @POST("hbo/getProduct")
    Observable<ClaroProductsBean> validateHBOProduct(@Body RequestBody reqBody);

    @POST("hbo/contract")
    Observable<BaseBean> hireHBO(@Body RequestBody reqBody);
}
