package com.brisarix.telmex.data.server.interfaces

import com.brisarix.telmex.model.newSignIn.AccountCUCInfoBean
import com.brisarix.telmex.model.newSignIn.SignUpResponseBean
import com.brisarix.telmex.model.newSignIn.TwoFactorAuthSignInResponseBean
import com.brisarix.telmex.model.newSignIn.ValidationPhoneResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import com.brisarix.telmex.ui.newSignUp.models.BaseSuccessResponseBeanSignUp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit calls of the new sign-up flow (the repository com.microsoft.clarity.ed.a builds it on
 * URL_BASE). The sign-up service answers with Spanish keys ("codigo", "descripcion"); a failure
 * comes as an HTTP error, or a reply whose "codigo" is not "00", with the same two keys.
 *
 * Request fields (JSON): "telefono" is the Telmex line being registered; "celular" and "correo"
 * the contacts; "medio" the purpose of a 2FA code (REGISTRO-CEL, REGISTRO-CORREO, REGISTRO-IVR)
 * and "dato" where it is sent; "codigo" the code typed.
 */
interface ISignUp {

    /** Whether the line can register: its regime ("regimen"), service type and a validation token. */
    @POST("registro/validarTelefono")
    suspend fun validatePhone(@Body body: RequestBody): ValidationPhoneResponseBean

    /** Whether an account exists for a line or an e-mail: "codigo" "00" means it does. */
    @POST("registro/consultarCuenta")
    suspend fun getAccountInfo(@Body body: RequestBody): BaseSuccessResponseBeanSignUp

    /** The customer data on file for a line (name, mobile and e-mail of the holder). */
    @POST("registro/datosCliente")
    suspend fun getDataCUC(@Body body: RequestBody): AccountCUCInfoBean

    /** Checks the line, mobile and e-mail against the block lists. */
    @POST("registro/listaNegra")
    suspend fun validateBlacklist(@Body body: RequestBody): BaseSuccessResponseBeanSignUp

    /** Checks that the mobile is not already tied to too many accounts. */
    @POST("registro/validarCelular")
    suspend fun validateMobile(@Body body: RequestBody): BaseSuccessResponseBeanSignUp

    /** Sends a verification code by SMS, e-mail or call. */
    @POST("registro/enviarCodigo2FA")
    suspend fun request2FA(@Body body: RequestBody): TwoFactorAuthSignInResponseBean

    /** Checks a verification code that was sent ("codigo" "02" when it is wrong). */
    @POST("registro/validarCodigo2FA")
    suspend fun validate2FA(@Body body: RequestBody): BaseSuccessResponseBeanSignUp

    /** Creates the account. */
    @POST("registro/alta")
    suspend fun signUp(@Body body: RequestBody): SignUpResponseBean

    /** The reCAPTCHA token evaluation (the same service IAccount.evaluateTokenRecaptcha calls). */
    @POST("google/captchaEnterprise")
    suspend fun evaluateTokenRecaptcha(@Body body: RequestBody): EvaluateTokenBean
}
