/*
 * Declares on-demand event endpoints as a Retrofit interface: consult, offer and contract each
 * POST a RequestBody to a fixed ibd path and emit their own parsed bean through an RxJava
 * Observable.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.ondemand.ConsultEventBean;
import com.brisarix.telmex.model.ondemand.HireEventBean;
import com.brisarix.telmex.model.ondemand.OfferEventBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IOnDemand {

    /*------------------------------------------INFINITUM BD------------------------------------------*/
    @POST("ibd/consult")
    Observable<ConsultEventBean> consultEventOnDemand(@Body RequestBody consult);

    @POST("ibd/offer")
    Observable<OfferEventBean> offerEventOnDemand(@Body RequestBody offer);

    @POST("ibd/contract")
    Observable<HireEventBean> hireEventOnDemand(@Body RequestBody hire);

}
