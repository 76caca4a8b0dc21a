/*
 * Declares the Microsoft 365 server calls for Retrofit: each suspend POST sends a caller-built
 * RequestBody to a path under the base URL and returns the decoded bean, throwing when the call
 * fails or the status is unsuccessful.
 */
package com.brisarix.telmex.data.server.interfaces

import com.brisarix.telmex.model.BaseBean
import com.brisarix.telmex.model.microsoft.MicrosoftStatusBean
import com.brisarix.telmex.model.microsoft.OperationResultBean
import com.brisarix.telmex.model.microsoft.ValidateAccountBean
import com.brisarix.telmex.model.microsoft.financialvalidation.FinancialValidationBean
import com.brisarix.telmex.model.microsoft.subscriptionlist.SubscriptionListBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IMicrosoft {

    @POST("microsoft365/validatePassword")
    suspend fun validatePassword(
        @Body body: RequestBody
    ): BaseBean

    @POST("microsoft365/validateAccount")
    suspend fun validateAccount(
        @Body body: RequestBody
    ): ValidateAccountBean

    /**
     * createAccount, generateSubscription and upgradeSubscription all decode their replies into
     * the shared OperationResultBean.
     */
    @POST("microsoft365/createAccountTP")
    suspend fun createAccount(
        @Body body: RequestBody
    ): OperationResultBean

    /**
     * statusOrder and statusOrderTP differ only in path; both decode to MicrosoftStatusBean.
     */
    @POST("microsoft365/statusOrder")
    suspend fun statusOrder(
        @Body body: RequestBody
    ): MicrosoftStatusBean

    @POST("microsoft365/statusOrderTP")
    suspend fun statusOrderTP(
        @Body body: RequestBody
    ): MicrosoftStatusBean

    @POST("microsoft365/generateSubscription")
    suspend fun generateSubscription(
        @Body body: RequestBody
    ): OperationResultBean

    @POST("microsoft365/subscriptionList")
    suspend fun getSubscriptionList(
        @Body body: RequestBody
    ): SubscriptionListBean

    /**
     * Same path as IMcAfee.financialValidations, but decoded into the bean from the Microsoft
     * financialvalidation package.
     */
    @POST("validations/financialValidate")
    suspend fun financialValidations(
        @Body body: RequestBody
    ): FinancialValidationBean

    @POST("microsoft365/licenseUpgrade")
    suspend fun upgradeSubscription(
        @Body body: RequestBody
    ): OperationResultBean
}
