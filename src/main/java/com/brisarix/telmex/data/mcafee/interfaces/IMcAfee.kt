/*
 * Declares the McAfee antivirus server calls for Retrofit: each suspend POST sends a caller-built
 * RequestBody to a path under the base URL and returns the decoded bean, throwing when the call
 * fails or the status is unsuccessful.
 */
package com.brisarix.telmex.data.mcafee.interfaces

import com.brisarix.telmex.model.mcafee.ContractAntivirusBean
import com.brisarix.telmex.model.mcafee.FinancialValidationBean
import com.brisarix.telmex.model.mcafee.GetAntivirusBean
import com.brisarix.telmex.model.mcafee.Code2FAMcAfeeBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IMcAfee {

    /**
     * Shares its path with IMicrosoft.financialValidations but decodes into the McAfee model's own
     * FinancialValidationBean.
     */
    @POST("validations/financialValidate")
    suspend fun financialValidations(
        @Body body: RequestBody
    ): FinancialValidationBean

    @POST("mcafee/getAntivirus")
    suspend fun getAntivirus(
        @Body body: RequestBody
    ): GetAntivirusBean

    @POST("mcafee/contractAntivirus")
    suspend fun hireMcAfee(
        @Body body: RequestBody
    ): ContractAntivirusBean

    /**
     * Same path as IAuthentication.sendCode2FA; the reply also says where the code went.
     */
    @POST("tae/send2AFCode")
    suspend fun sendCode2FA(
        @Body body: RequestBody
    ): Code2FAMcAfeeBean

}
