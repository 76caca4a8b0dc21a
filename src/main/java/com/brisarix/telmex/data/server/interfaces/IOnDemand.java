package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.ondemand.ConsultEventBean;
import com.brisarix.telmex.model.ondemand.HireEventBean;
import com.brisarix.telmex.model.ondemand.OfferEventBean;

import io.reactivex.l_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Infinitum BD on-demand calls under ibd/: consult, offer and contract, each with its own response
 * bean.
 */
public interface IOnDemand {

    /*------------------------------------------INFINITUM BD------------------------------------------*/
    @POST("ibd/consult")
    l_2<ConsultEventBean> consultEventOnDemand(@Body RequestBody consult);

    @POST("ibd/offer")
    l_2<OfferEventBean> offerEventOnDemand(@Body RequestBody offer);

    @POST("ibd/contract")
    l_2<HireEventBean> hireEventOnDemand(@Body RequestBody hire);

}
