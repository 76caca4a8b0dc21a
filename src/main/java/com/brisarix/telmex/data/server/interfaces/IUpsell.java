package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.upsell.BlockedServicesBean;
import com.brisarix.telmex.model.upsell.ConsultMoleculeHbo;
import com.brisarix.telmex.model.upsell.HireResponseBean;
import com.brisarix.telmex.model.upsell.OffersBean;
import com.brisarix.telmex.model.upsell.PricesBean;
import com.brisarix.telmex.model.upsell.UnRegisterMoleculeHbo;

import io.reactivex.l_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every call posts a JSON body to a fixed path relative to the base URL, with no session segment.
 */
public interface IUpsell {

    @POST("upsell/prices")
    l_2<PricesBean> getPrices(@Body RequestBody reqBody);

    @POST("upsell/offer")
    l_2<OffersBean> getOffers(@Body RequestBody reqBody);

    @POST("upsell/contract")
    l_2<HireResponseBean> hirePackage(@Body RequestBody reqBody);

    @POST("upsell/getMoleculeHBO")
    l_2<ConsultMoleculeHbo> getConsultMoleculeHbo(@Body RequestBody reqBody);

    @POST("upsell/unregisterMoleculeHBO")
    l_2<UnRegisterMoleculeHbo> getUnRegisterServiceHbo(@Body RequestBody reqBody);

    /**
     * This call lives under streaming/, not upsell/.
     */
    @POST("streaming/getBlockeds")
    l_2<BlockedServicesBean> getBlockedServices(@Body RequestBody reqBody);

}
