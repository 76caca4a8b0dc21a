package com.brisarix.telmex.data.server.interfaces;

import com.brisarix.telmex.model.claro.ClaroPaymentBean;
import com.brisarix.telmex.model.codi.CodiPaymentBean;
import com.brisarix.telmex.model.payments.PaymentResponse;
import com.brisarix.telmex.model.payments.TokenResponse;

import io.reactivex.l_2;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * kindSession is the second path segment here, after payment/. cancelPayment, claro/pay and
 * codi/payment take no kindSession. getToken, getPaymentUrl, cancelPayment and abandonmentPayment
 * all return TokenResponse.
 */
public interface IPayment {

    @POST("payment/{kindSession}/getToken")
    l_2<TokenResponse> getToken(@Path("kindSession") String kindSession, @Body RequestBody payment);

    @POST("payment/{kindSession}/getPaymentUrl")
    l_2<TokenResponse> getPaymentUrl(@Path("kindSession") String kindSession, @Body RequestBody payment);

    @POST("payment/cancel")
    l_2<TokenResponse> cancelPayment(@Body RequestBody cancelBody);

    @POST("payment/{kindSession}/pay")
    l_2<PaymentResponse> pay(@Path("kindSession") String kindSession, @Body RequestBody pay);

    @POST("payment/{kindSession}/pay_with_other_card")
    l_2<PaymentResponse> payWithOtherCard(@Path("kindSession") String kindSession, @Body RequestBody pay);

    @POST("claro/pay")
    l_2<ClaroPaymentBean> payWithClaro(@Body RequestBody claroBody);

    @POST("codi/payment")
    l_2<CodiPaymentBean> payWithCodi(@Body RequestBody codiBody);

    @POST("payment/{kindSession}/abandonmentPayment")
    l_2<TokenResponse> abandonmentPayment(@Path("kindSession") String kindSession, @Body RequestBody abandonmentRequest);
}
