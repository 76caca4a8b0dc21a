/*
 * Declares balance and order-tracking endpoints as a Retrofit interface; each call POSTs a
 * RequestBody and emits the parsed bean through an RxJava Observable. The balance calls put the
 * caller's kindSession value in front of their path, while the two order-tracking calls use fixed
 * paths. getTrackingOrdersLegacy and getTrackingOrders return the same type from different paths,
 * so the caller picks the endpoint by picking the method.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.balance.BalanceBean;
import com.brisarix.telmex.model.balance.CreditBean;
import com.brisarix.telmex.model.balance.PaybackBean;
import com.brisarix.telmex.model.balance.PurseBean;
import com.brisarix.telmex.model.orders.TrackingOrdersBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IBalance {

    /*---------------------------------------------BALANCE----------------------------------------------*/
    @POST("{kindSession}/balance/inquiry")
    Observable<BalanceBean> getCurrentBalance(@Path("kindSession") String kindSession, @Body RequestBody inquiry);

    /**
     * As with each balance call, a kindSession of "abc" makes the path "abc/balance/payback".
     */
    @POST("{kindSession}/balance/payback")
    Observable<PaybackBean> getPayback(@Path("kindSession") String kindSession, @Body RequestBody payback);

    @POST("{kindSession}/balance/credit")
    Observable<CreditBean> getCreditBalance(@Path("kindSession") String kindSession, @Body RequestBody credit);

    @POST("{kindSession}/balance/purse")
    Observable<PurseBean> getPurse(@Path("kindSession") String kindSession, @Body RequestBody credit);

    /*---------------------------------------BALANCE - ORDER TRACKING-----------------------------------*/
    @POST("mobile/getOrders")
    Observable<TrackingOrdersBean> getTrackingOrdersLegacy(@Body RequestBody trackingOrders);

    //----------------BACKEND IMPLEMENTATION------------
    @POST("store/order")
    Observable<TrackingOrdersBean> getTrackingOrders(@Body RequestBody trackingOrders);
}
