/*
 * Retrofit POST calls for upsell prices, offers and package contracting, HBO subscription lookup
 * and unregistration, and the list of blocked streaming services, each with a fixed path and a
 * caller-built RequestBody.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.upsell.BlockedServicesBean;
import com.brisarix.telmex.model.upsell.ConsultMoleculeHbo;
import com.brisarix.telmex.model.upsell.HireResponseBean;
import com.brisarix.telmex.model.upsell.OffersBean;
import com.brisarix.telmex.model.upsell.PricesBean;
import com.brisarix.telmex.model.upsell.UnRegisterMoleculeHbo;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IUpsell {

    /**
     * No call here has path parameters, so the request body alone carries the input, and each
     * Observable emits the parsed response bean.
     */
    @POST("upsell/prices")
    Observable<PricesBean> getPrices(@Body RequestBody reqBody);

    @POST("upsell/offer")
    Observable<OffersBean> getOffers(@Body RequestBody reqBody);

    @POST("upsell/contract")
    Observable<HireResponseBean> hirePackage(@Body RequestBody reqBody);

    @POST("upsell/getMoleculeHBO")
    Observable<ConsultMoleculeHbo> getConsultMoleculeHbo(@Body RequestBody reqBody);

    @POST("upsell/unregisterMoleculeHBO")
    Observable<UnRegisterMoleculeHbo> getUnRegisterServiceHbo(@Body RequestBody reqBody);

    @POST("streaming/getBlockeds")
    Observable<BlockedServicesBean> getBlockedServices(@Body RequestBody reqBody);

}
