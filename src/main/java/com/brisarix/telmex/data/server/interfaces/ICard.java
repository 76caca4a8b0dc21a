/*
 * Declares card endpoints as a Retrofit interface, each POSTing a RequestBody to a path under the
 * caller's kindSession segment and emitting the parsed bean through an RxJava Observable. Only
 * getCard returns CardBean; register, delete and update return the plain BaseBean.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.payments.CardBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ICard {

    @POST("{kindSession}/card/get")
    Observable<CardBean> getCard(@Path("kindSession") String kindSession, @Body RequestBody get);

    @POST("{kindSession}/card/register")
    Observable<BaseBean> registerCard(@Path("kindSession") String kindSession, @Body RequestBody register);

    @POST("{kindSession}/card/delete")
    Observable<BaseBean> deleteCard(@Path("kindSession") String kindSession, @Body RequestBody delete);

    @POST("{kindSession}/card/update")
    Observable<BaseBean> updateCard(@Path("kindSession") String kindSession, @Body RequestBody update);
}
