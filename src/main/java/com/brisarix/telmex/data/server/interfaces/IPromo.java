/*
 * Retrofit declarations of three POST calls for promotional notifications and banners, each
 * returning an RxJava Observable that emits the parsed response body.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.notices_and_promotions.BannerBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPromo {

    /**
     * The kindSession value is substituted into the first path segment, so one method can reach
     * several prefixes; the caller builds the RequestBody.
     */
    @POST("{kindSession}/promo/notification")
    Observable<BaseBean> getNotifications(@Path("kindSession") String kindSession, @Body RequestBody body);

    @POST("{kindSession}/promo/banner")
    Observable<BannerBean> getBannerLegacy(@Path("kindSession") String kindSession, @Body RequestBody body);

    @POST("store/banner")
    Observable<BannerBean> getBanner(@Body RequestBody body);
}
