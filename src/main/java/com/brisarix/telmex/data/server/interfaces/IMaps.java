/*
 * Declares three Retrofit endpoints that POST a search RequestBody to the stores, telmex-zones and
 * wifi-zones find paths and emit the parsed results through an RxJava Observable.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.maps.StoreBean;
import com.brisarix.telmex.model.maps.WifiBean;
import com.brisarix.telmex.model.maps.ZonesBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IMaps {

    @POST("stores/find")
    Observable<StoreBean> getStores(@Body RequestBody stores);

    @POST("telmex-zones/find")
    Observable<ZonesBean> getTelmexZones(@Body RequestBody stores);

    @POST("wifi-zones/find")
    Observable<WifiBean> getWifiZones(@Body RequestBody stores);

}
