package com.microsoft.clarity.ed

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.data.server.interfaces.ISignUp
import com.brisarix.telmex.model.newSignIn.AccountCUCInfoBean
import com.brisarix.telmex.model.newSignIn.SignUpResponseBean
import com.brisarix.telmex.model.newSignIn.TwoFactorAuthSignInResponseBean
import com.brisarix.telmex.model.newSignIn.ValidationPhoneResponseBean
import com.brisarix.telmex.model.recaptcha.EvaluateTokenBean
import com.brisarix.telmex.ui.newSignUp.models.BaseSuccessResponseBeanSignUp
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.HttpException

/**
 * Repository (shortened name) of the new sign-up flow: validates the Telmex line, looks up the
 * holder's data and existing accounts, checks the block lists, sends and checks the 2FA codes
 * and creates the account, through [ISignUp]. Every call suspends.
 *
 * A failure of the service (an HTTP error, or a reply whose "codigo" is not "00") is thrown as
 * [b], whose message is a JSON object with "descripcion" and, when the service gave one,
 * "codigo": the view models read it back with JSONObject(message). Other exceptions (no network)
 * are thrown as they come.
 */
class a(context: Context) {

    /** A failure reported by the sign-up service; the message is its JSON error body. */
    class b(message: String) : Exception(message)

    private val service: ISignUp = RestApi.retrofit(BuildConfig.URL_BASE).create(ISignUp::class.java)

    /** Evaluates a reCAPTCHA token; an HTTP error is thrown as Retrofit's HttpException. */
    suspend fun u(token: String, siteKey: String, expectedAction: String): EvaluateTokenBean =
        service.evaluateTokenRecaptcha(
            body("token" to token, "siteKey" to siteKey, "expectedAction" to expectedAction)
        )

    /** The holder's data on file for a Telmex line. */
    suspend fun v(phone: String): AccountCUCInfoBean = call {
        service.getDataCUC(body("telefono" to phone)).also { check(it.code, it.description) }
    }

    /**
     * Whether an account already exists for a line or an e-mail (either may be ""): "codigo" "00"
     * means it does. The code is the answer, so no code is taken as a failure here.
     */
    suspend fun w(phone: String, email: String): BaseSuccessResponseBeanSignUp = call {
        service.getAccountInfo(body("telefono" to phone, "correo" to email))
    }

    /** Sends a verification code for the line: [mediumSent] is the purpose, [dataSent] the target. */
    suspend fun x(phone: String, mediumSent: String, dataSent: String): TwoFactorAuthSignInResponseBean =
        call {
            service.request2FA(body("telefono" to phone, "medio" to mediumSent, "dato" to dataSent))
                .also { check(it.status, it.description) }
        }

    /** Creates the account; the password travels in the field encryption. */
    suspend fun y(
        phone: String,
        email: String,
        password: String,
        name: String,
        lastname: String,
        mobile: String,
        paperless: String,
        legalName: String,
        activationType: String,
        token: String
    ): SignUpResponseBean = call {
        service.signUp(
            body(
                "telefono" to phone,
                "correo" to email,
                "password" to com.microsoft.clarity.tj.f.c(password),
                "nombre" to name,
                "apellidos" to lastname,
                "celular" to mobile,
                "paperless" to paperless,
                "razonSocial" to legalName,
                "tipoActivacion" to activationType,
                "token" to token
            )
        ).also { check(it.code, it.description) }
    }

    /** Checks the code typed for the line under the purpose it was sent for. */
    suspend fun z(phone: String, code: String, mediumSent: String): BaseSuccessResponseBeanSignUp =
        call {
            service.validate2FA(body("telefono" to phone, "codigo" to code, "medio" to mediumSent))
                .also { check(it.code, it.description) }
        }

    /** Checks the line, mobile and e-mail (either contact may be "") against the block lists. */
    suspend fun A(phoneTelmex: String, mobile: String, email: String): BaseSuccessResponseBeanSignUp =
        call {
            service.validateBlacklist(body("telefono" to phoneTelmex, "celular" to mobile, "correo" to email))
                .also { check(it.code, it.description) }
        }

    /** Checks that the mobile can be tied to the line's new account. */
    suspend fun B(phoneTelmex: String, mobile: String): BaseSuccessResponseBeanSignUp = call {
        service.validateMobile(body("telefono" to phoneTelmex, "celular" to mobile))
            .also { check(it.code, it.description) }
    }

    /** Validates the Telmex line that is being registered. */
    suspend fun C(phone: String): ValidationPhoneResponseBean = call {
        service.validatePhone(body("telefono" to phone)).also { check(it.code, it.description) }
    }

    private fun body(vararg fields: Pair<String, String>): RequestBody {
        val json = JsonObject()
        fields.forEach { (key, value) -> json.addProperty(key, value) }
        return json.toString().toRequestBody(JSON)
    }

    /** A reply whose code is present and not a success code fails as [b]. */
    private fun check(code: String?, description: String?) {
        if (!code.isNullOrEmpty() && code != "00" && code != "0") {
            throw b(errorJson(code, description))
        }
    }

    /** Runs the request; an HTTP error becomes [b] with the service's error body. */
    private suspend fun <T> call(request: suspend () -> T): T {
        try {
            return request()
        } catch (e: HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            val json = try {
                errorBody?.let { JSONObject(it) }
            } catch (notJson: Exception) {
                null
            }
            if (json != null && json.has("descripcion")) {
                throw b(json.toString())
            }
            val code = json?.optString("codigo")?.takeIf { it.isNotEmpty() }
                ?: json?.optString("code")?.takeIf { it.isNotEmpty() }
            val description = json?.optString("description")?.takeIf { it.isNotEmpty() }
                ?: json?.optString("message")?.takeIf { it.isNotEmpty() }
            throw b(errorJson(code, description))
        }
    }

    private fun errorJson(code: String?, description: String?): String {
        val json = JSONObject()
        json.put("descripcion", if (description.isNullOrEmpty()) GENERIC_ERROR else description)
        if (!code.isNullOrEmpty()) {
            json.put("codigo", code)
        }
        return json.toString()
    }

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
        const val GENERIC_ERROR =
            "\u00a1Lo sentimos! Hubo un problema de comunicaci\u00f3n. Por favor int\u00e9ntalo m\u00e1s tarde."
    }
}
