/*
 * Declares payment endpoints as a Retrofit interface, each POSTing a RequestBody and emitting the
 * parsed response through an RxJava Observable. The card calls put the caller's kindSession value
 * in the middle of the path, so "abc" gives "payment/abc/pay". The cancel call and the two
 * alternative pay calls use fixed paths.
 */
package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.claro.ClaroPaymentBean;
import com.brisarix.telmex.model.codi.CodiPaymentBean;
import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface IPayment {

    @POST("payment/{kindSession}/getToken")
    Observable<TokenResponse> getToken(@Path("kindSession") String kindSession, @Body RequestBody payment);

    @POST("payment/{kindSession}/getPaymentUrl")
    Observable<TokenResponse> getPaymentUrl(@Path("kindSession") String kindSession, @Body RequestBody payment);

    /**
     * Cancel and abandonment return TokenResponse, the same type as the token and payment-URL
     * calls.
     */
    @POST("payment/cancel")
    Observable<TokenResponse> cancelPayment(@Body RequestBody cancelBody);

    @POST("payment/{kindSession}/pay")
    Observable<PaymentResponse> pay(@Path("kindSession") String kindSession, @Body RequestBody pay);

    @POST("payment/{kindSession}/pay_with_other_card")
    Observable<PaymentResponse> payWithOtherCard(@Path("kindSession") String kindSession, @Body RequestBody pay);

    @POST("claro/pay")
    Observable<ClaroPaymentBean> payWithClaro(@Body RequestBody claroBody);

    @POST("codi/payment")
    Observable<CodiPaymentBean> payWithCodi(@Body RequestBody codiBody);

    @POST("payment/{kindSession}/abandonmentPayment")
    Observable<TokenResponse> abandonmentPayment(@Path("kindSession") String kindSession, @Body RequestBody abandonmentRequest);
}
