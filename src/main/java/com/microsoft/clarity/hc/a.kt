package com.microsoft.clarity.hc

import android.content.Context
import com.brisarix.telmex.BuildConfig
import com.brisarix.telmex.data.SessionRepository
import com.brisarix.telmex.data.server.RestApi
import com.brisarix.telmex.model.infinitummail.CreateAccountBean
import com.brisarix.telmex.model.infinitummail.DeleteAccountBean
import com.brisarix.telmex.model.infinitummail.GetAccountsBean
import com.brisarix.telmex.model.infinitummail.GetSingleAccountDataBean
import com.brisarix.telmex.model.infinitummail.PasswordRecoveryBean
import com.brisarix.telmex.model.infinitummail.PasswordUpdateBean
import com.brisarix.telmex.model.infinitummail.PasswordValidationBean
import com.brisarix.telmex.model.infinitummail.TwoFactorBean
import com.brisarix.telmex.model.infinitummail.UpdateAccountBean
import com.brisarix.telmex.model.infinitummail.UserAvailabilityBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Repository (shortened name) of the Infinitum mail screens: the mail accounts of the current line
 * ([x]), one account's data ([w]), a new address's availability ([D]), 2FA codes ([z]), creating
 * ([C]), updating ([A]) and deleting ([v]) an account, checking ([B]), changing ([u]) and
 * recovering ([y]) its password; the user's lines come from [SessionRepository]. Every request carries the
 * session id and the current line; a refusal comes back as an HTTP 500 whose body has "code" and
 * "message".
 */
class a(context: Context) : SessionRepository(context) {

    /** The mail calls under infinitumMail/. */
    interface MailService {
        @POST("infinitumMail/getAccounts")
        suspend fun accounts(@Body body: RequestBody): GetAccountsBean

        @POST("infinitumMail/getAccountData")
        suspend fun accountData(@Body body: RequestBody): GetSingleAccountDataBean

        @POST("infinitumMail/userAvailability")
        suspend fun availability(@Body body: RequestBody): UserAvailabilityBean

        @POST("infinitumMail/send2FA")
        suspend fun send2FA(@Body body: RequestBody): TwoFactorBean

        @POST("infinitumMail/createAccount")
        suspend fun create(@Body body: RequestBody): CreateAccountBean

        @POST("infinitumMail/updateAccount")
        suspend fun update(@Body body: RequestBody): UpdateAccountBean

        @POST("infinitumMail/deleteAccount")
        suspend fun delete(@Body body: RequestBody): DeleteAccountBean

        @POST("infinitumMail/validatePassword")
        suspend fun validatePassword(@Body body: RequestBody): PasswordValidationBean

        @POST("infinitumMail/updatePassword")
        suspend fun updatePassword(@Body body: RequestBody): PasswordUpdateBean

        @POST("infinitumMail/recoverPassword")
        suspend fun recoverPassword(@Body body: RequestBody): PasswordRecoveryBean
    }

    private val service: MailService = RestApi.retrofit(BuildConfig.URL_BASE).create(MailService::class.java)

    /** The mail accounts of the current line. */
    suspend fun x(): GetAccountsBean = answer { service.accounts(body()) }

    /** The holder data of the account [email]. */
    suspend fun w(email: String): GetSingleAccountDataBean =
        answer { service.accountData(body { addProperty("account", email) }) }

    /** Whether the address [userName] can still be taken, with suggestions when it can't. */
    suspend fun D(userName: String): UserAvailabilityBean =
        answer { service.availability(body { addProperty("user", userName) }) }

    /**
     * Sends a 2FA code for [account] to [cellPhone], or to [alternativeMail] when [sendToEmail]
     * is "S"; [isSignUp] is "S" for an account not created yet.
     */
    suspend fun z(
        account: String, cellPhone: String, alternativeMail: String, isSignUp: String, sendToEmail: String
    ): TwoFactorBean = answer { service.send2FA(body {
        addProperty("account", account)
        addProperty("cellPhone", cellPhone)
        addProperty("alternativeMail", alternativeMail)
        addProperty("isSignUp", isSignUp)
        addProperty("sendToEmail", sendToEmail)
    }) }

    /** Creates the account [user] on [phone], confirmed by the 2FA [code2FA]. */
    suspend fun C(
        phone: String, fullName: String, cellPhone: String, alternativeMail: String,
        secretQuestion: String, secretAnswer: String, password: String, user: String,
        birthDate: String, code2FA: String
    ): CreateAccountBean = answer { service.create(body {
        addProperty("phone", phone)
        addProperty("name", fullName)
        addProperty("cellPhone", cellPhone)
        addProperty("alternativeMail", alternativeMail)
        addProperty("secretQuestion", secretQuestion)
        addProperty("secretAnswer", secretAnswer)
        addProperty("password", password)
        addProperty("user", user)
        addProperty("birthDate", birthDate)
        addProperty("code2FA", code2FA)
    }) }

    /** Stores the holder data of [account], confirmed by the 2FA [code2FA]. */
    suspend fun A(
        account: String, name: String, cellPhone: String, alternativeMail: String,
        secretQuestion: String, secretAnswer: String, code2FA: String
    ): UpdateAccountBean = answer { service.update(body {
        addProperty("account", account)
        addProperty("name", name)
        addProperty("cellPhone", cellPhone)
        addProperty("alternativeMail", alternativeMail)
        addProperty("secretQuestion", secretQuestion)
        addProperty("secretAnswer", secretAnswer)
        addProperty("code2FA", code2FA)
    }) }

    /** Deletes the account [email]. */
    suspend fun v(email: String): DeleteAccountBean =
        answer { service.delete(body { addProperty("account", email) }) }

    /** Checks [password] as the current password of [account]. */
    suspend fun B(account: String, password: String): PasswordValidationBean =
        answer { service.validatePassword(body {
            addProperty("account", account)
            addProperty("password", password)
        }) }

    /**
     * Sets [newPassword] on [account]; [type] says what proves the holder ("password" with the
     * current password in [value], or a 2FA code in [code2FA]).
     */
    suspend fun u(
        account: String, newPassword: String, type: String, value: String, code2FA: String
    ): PasswordUpdateBean = answer { service.updatePassword(body {
        addProperty("account", account)
        addProperty("newPassword", newPassword)
        addProperty("type", type)
        addProperty("value", value)
        addProperty("code2FA", code2FA)
    }) }

    /** Sends a new password of [account] to its alternate mail. */
    suspend fun y(account: String): PasswordRecoveryBean =
        answer { service.recoverPassword(body { addProperty("account", account) }) }
}
