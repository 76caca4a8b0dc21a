package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.claro.ClaroProductsBean;
import com.brisarix.telmex.model.services.ClaroBean;
import com.brisarix.telmex.model.services.ContractServiceBean;
import com.brisarix.telmex.model.services.ValidateServiceBean;

import io.reactivex.l_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Only validate and contract take a kindSession path segment. Every other call posts to a fixed
 * path relative to the base URL.
 */
public interface IService {
    @POST("{kindSession}/service/account_validation")
    l_2<ValidateServiceBean> validate(@Path("kindSession") String kindSession, @Body RequestBody body);

    @POST("{kindSession}/service/contract")
    l_2<ContractServiceBean> contract(@Path("kindSession") String kindSession, @Body RequestBody body);

    @POST("service/claro/validate")
    l_2<ClaroBean> validateClaroVideo(@Body RequestBody reqBody);

    /**
     * hireClaroVideoLegacy posts to service/claro/video and returns ClaroBean. hireClaroVideo
     * posts to claro/contractProduct and returns BaseBean.
     */
    @POST("service/claro/video")
    l_2<ClaroBean> hireClaroVideoLegacy(@Body RequestBody reqBody);

    @POST("claro/getProducts")
    l_2<ClaroProductsBean> validateClaroProducts(@Body RequestBody reqBody);

    @POST("claro/contractProduct")
    l_2<BaseBean> hireClaroVideo(@Body RequestBody reqBody);

    @POST("service/claro/music")
    l_2<BaseBean> hireClaroMusic(@Body RequestBody reqBody);

    /**
     * The McAfee calls return the sso-package beans. They share simple names with the
     * services-package beans imported above, so they are written fully qualified.
     */
    @POST("vas/mcafee-validate")
    l_2<com.brisarix.telmex.model.sso.ValidateServiceBean> validateMcAfee(@Body RequestBody reqBody);

    @POST("vas/mcafee-sign-on")
    l_2<com.brisarix.telmex.model.sso.ContractServiceBean> hireMcAfee(@Body RequestBody reqBody);

    @POST("hbo/getProduct")
    l_2<ClaroProductsBean> validateHBOProduct(@Body RequestBody reqBody);

    @POST("hbo/contract")
    l_2<BaseBean> hireHBO(@Body RequestBody reqBody);
}
