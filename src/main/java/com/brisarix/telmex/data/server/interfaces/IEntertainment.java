/*
 * Declares a single Retrofit endpoint that POSTs a contract request to the fixed f1/contract path
 * and emits the parsed HireFormulaOneBean through an RxJava Observable.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.entertainments.HireFormulaOneBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IEntertainment {

    /*--------------------------------------------ENTERTAINMENT-----------------------------------------------*/
    @POST("f1/contract")
    Observable<HireFormulaOneBean> hireFormulaOne(@Body RequestBody hire);

}
