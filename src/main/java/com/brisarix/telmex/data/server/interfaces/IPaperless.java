/*
 * Declares paperless endpoints as a Retrofit interface, each returning PaperlessStatusBean through
 * an RxJava Observable.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.paperless.PaperlessStatusBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IPaperless {

    /**
     * signupPaperless and cancelPaperless post to the same changeStatus path, so only the request
     * body tells them apart.
     */
    @POST("paperless/changeStatus")
    Observable<PaperlessStatusBean> signupPaperless(@Body RequestBody requestBody);

    @POST("paperless/changeStatus")
    Observable<PaperlessStatusBean> cancelPaperless(@Body RequestBody requestBody);

    @POST("paperless/getStatus")
    Observable<PaperlessStatusBean> validatePaperless(@Body RequestBody requestBody);
}
