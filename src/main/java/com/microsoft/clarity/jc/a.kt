package com.microsoft.clarity.jc

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.mcafee.interfaces.IMcAfee
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.mcafee.Code2FAMcAfeeBean
import com.brisarix.telmex.model.mcafee.ContractAntivirusBean
import com.brisarix.telmex.model.mcafee.GetAntivirusBean
import com.brisarix.telmex.model.mcafee.McAfeeFinancialValidationsException

/**
 * The McAfee repository (shortened name) over [IMcAfee]: the line's products ([v]), its financial
 * validation ([y]), the 2FA code of a hire ([u]) and the hire itself ([hire]); the user's lines
 * come from [SessionRepository]. Every request carries the session id and the current line; a
 * refusal of the server comes back as an HTTP 500 whose body has "code" and "message".
 */
class a(context: Context) : SessionRepository(context) {

    private val service: IMcAfee = RestApi.retrofit(BuildConfig.URL_BASE).create(IMcAfee::class.java)

    /** The McAfee products the current line has and the ones it can hire. */
    suspend fun v(): GetAntivirusBean = service.getAntivirus(body())

    /**
     * The financial validation of the current line: true when it may hire; a refusal throws
     * [McAfeeFinancialValidationsException] with the server's code (2003: balance due) and text.
     */
    suspend fun y(): Boolean {
        val validation = service.financialValidations(body())
        if (validation.code != "00") {
            throw McAfeeFinancialValidationsException(validation.code?.toIntOrNull() ?: 2000, validation.description)
        }
        return true
    }

    /** Sends the 2FA code that confirms hiring [product]; the reply says where it went. */
    suspend fun u(product: String): Code2FAMcAfeeBean =
        service.sendCode2FA(body { addProperty("product", product) })

    /** Hires [product] with the 2FA [code]; the reply holds the page where its licences are managed. */
    suspend fun hire(code: String, product: String): ContractAntivirusBean =
        service.hireMcAfee(body {
            addProperty("product", product)
            addProperty("code2FA", code)
        })

    /** Whether the user is a business (its events are tagged "McAfee Negocio"). */
    fun r(): Boolean = getCurrentUser()?.isHome == false

    /** The text of the string resource [id]. */
    fun x(id: Int): String = resources.getString(id)
}
