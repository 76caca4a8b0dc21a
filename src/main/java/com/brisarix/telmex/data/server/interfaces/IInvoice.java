/*
 * Declares invoice endpoints as a Retrofit interface, each POSTing a RequestBody under the
 * caller's kindSession segment and emitting the result through an RxJava Observable.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.invoice.MonthsBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IInvoice {

    /*---------------------------------------------INVOICE----------------------------------------------*/
    @POST("{kindSession}/invoice/send")
    Observable<BaseBean> sendInvoiceLegacy(@Path("kindSession") String kindSession, @Body RequestBody sendInvoice);

    /**
     * Downloads come back as a raw OkHttp ResponseBody rather than a parsed bean, so the caller
     * reads the bytes and closes the body itself.
     */
    @POST("{kindSession}/invoice/download")
    Observable<ResponseBody> downloadInvoiceLegacy(@Path("kindSession") String kindSession, @Body RequestBody invoiceDownload);

    //------------------BACKEND IMPLEMENTATION--------------------
    @POST("{kindSession}/invoice/send")
    Observable<BaseBean> sendInvoice(@Path("kindSession") String kindSession, @Body RequestBody sendInvoice);

    /**
     * sendInvoice and downloadInvoice use the same relative paths as their Legacy counterparts;
     * the month listings differ, available-months against months.
     */
    @POST("{kindSession}/invoice/download")
    Observable<ResponseBody> downloadInvoice(@Path("kindSession") String kindSession, @Body RequestBody invoiceDownload);

    //-------------------BACKEND IMPLEMENTATION LIST MONTHS------------
    @POST("{kindSession}/invoice/available-months")
    Observable<MonthsBean> getMonths(@Path("kindSession") String kindSession, @Body RequestBody months);

    //---------------LEGACY IMPLEMENTATION LIST MONTH-----------------
    @POST("{kindSession}/invoice/months")
    Observable<MonthsBean> getMonthsLegacy(@Path("kindSession") String kindSession, @Body RequestBody months);
}
