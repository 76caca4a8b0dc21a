package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.BaseBean;
import com.brisarix.telmex.model.invoice.MonthsBean;

import io.reactivex.l_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The legacy and current send and download methods have identical paths and signatures, so both
 * pairs hit the same endpoint. Only the months calls differ in path.
 */
public interface IInvoice {

    /*---------------------------------------------INVOICE----------------------------------------------*/
    @POST("{kindSession}/invoice/send")
    l_2<BaseBean> sendInvoiceLegacy(@Path("kindSession") String kindSession, @Body RequestBody sendInvoice);

    @POST("{kindSession}/invoice/download")
    l_2<ResponseBody> downloadInvoiceLegacy(@Path("kindSession") String kindSession, @Body RequestBody invoiceDownload);

    //------------------BACKEND IMPLEMENTATION--------------------
    @POST("{kindSession}/invoice/send")
    l_2<BaseBean> sendInvoice(@Path("kindSession") String kindSession, @Body RequestBody sendInvoice);

    @POST("{kindSession}/invoice/download")
    l_2<ResponseBody> downloadInvoice(@Path("kindSession") String kindSession, @Body RequestBody invoiceDownload);

    //-------------------BACKEND IMPLEMENTATION LIST MONTHS------------
    @POST("{kindSession}/invoice/available-months")
    l_2<MonthsBean> getMonths(@Path("kindSession") String kindSession, @Body RequestBody months);

    //---------------LEGACY IMPLEMENTATION LIST MONTH-----------------
    @POST("{kindSession}/invoice/months")
    l_2<MonthsBean> getMonthsLegacy(@Path("kindSession") String kindSession, @Body RequestBody months);
}
