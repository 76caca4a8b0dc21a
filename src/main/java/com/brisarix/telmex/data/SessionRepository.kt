package com.brisarix.telmex.data

import android.content.Context
import com.brisarix.telmex.model.sso.PhoneBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.yield
import okhttp3.RequestBody

/**
 * A repository whose every request is the session body (the session id and the current line)
 * with what the call adds to it. The user's lines are [h], the current one [f], and [s] makes
 * another line current; [n] is the user's mail and [t] stores the result the next screen shows.
 */
abstract class SessionRepository(context: Context) : BaseRepository(context) {

    protected fun body(fill: JsonObject.() -> Unit = {}): RequestBody {
        val jo = sessionBody()
        jo.fill()
        return toBody(jo)
    }

    /**
     * The answer (or error) of [call], handed back in a main-thread task of its own. An answer that
     * comes before the caller suspends would otherwise go on in the caller's turn, where the view
     * model sets its result and then idle before a collector queued behind that turn reads the result.
     */
    protected suspend fun <T> answer(call: suspend () -> T): T = try { call() } finally { yield() }

    /**
     * The user's lines: a home user's lines, or the lines of the [business]-th business of a
     * business user.
     */
    fun h(business: Int): List<PhoneBean> {
        val user = getCurrentUser()
        val businesses = user?.businessBeen
        val lines = when {
            user == null -> emptyList()
            !user.isHome && !businesses.isNullOrEmpty() && business < businesses.size ->
                businesses[business].phoneLinesList
            else -> user.phoneLines ?: emptyList()
        }
        // Without a stored user (or lines), the session's current line is the one line.
        if (lines.isEmpty()) {
            return if (currentPhone.isNullOrEmpty()) emptyList() else listOf(f())
        }
        return lines.map { line(it) }
    }

    /** The current line. */
    fun f(): PhoneBean = line(currentPhone ?: "")

    /** Makes [phone] the current line; null leaves it as it is. */
    fun s(phone: PhoneBean?) {
        phone?.let { setCurrentPhone(it.phone) }
    }

    /** The user's mail. */
    fun n(): String? = getCurrentUser()?.email

    /** Stores the result the next screen shows under [key] (e.g. "ivrMcAfee"), with its [message]. */
    fun t(key: String, message: String?) = setEmergentResponse(key, message)

    protected fun line(phone: String): PhoneBean {
        val jo = JsonObject()
        jo.addProperty("phone", phone)
        jo.addProperty("activationType", getCurrentUser()?.activation ?: "")
        return Gson().fromJson(jo, PhoneBean::class.java)
    }
}
