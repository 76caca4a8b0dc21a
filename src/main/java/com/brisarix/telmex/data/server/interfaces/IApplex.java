/*
 * Declares two Retrofit endpoints under the fixed applex path, each POSTing a RequestBody and
 * emitting its parsed bean through an RxJava Observable.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.applex.ApplexStatusBean;
import com.brisarix.telmex.model.followup.complaint.QueryComplaintBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IApplex {

    @POST("applex/technicianStatus")
    Observable<ApplexStatusBean> getStatusOrder(@Body RequestBody statusOrderBody);

    @POST("applex/queryComplaint")
    Observable<QueryComplaintBean> getQueryComplaint(@Body RequestBody queryComplaintBody);
}
