/*
 * Retrofit suspend POST that requests a two-factor code and decodes the reply as Code2FaBean.
 */
package com.brisarix.telmex.data.server.interfaces

import com.brisarix.telmex.model.sso.Code2FaBean

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface IAuthentication {

    @POST("tae/send2AFCode")
    suspend fun sendCode2FA(
        @Body body: RequestBody
    ): Code2FaBean
}
