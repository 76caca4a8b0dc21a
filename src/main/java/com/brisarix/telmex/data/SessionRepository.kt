package com.brisarix.telmex.data

import android.content.Context
import com.google.gson.JsonObject
import okhttp3.RequestBody

/**
 * A repository whose every request is the session body (the session id and the current line)
 * with what the call adds to it.
 */
abstract class SessionRepository(context: Context) : BaseRepository(context) {

    protected fun body(fill: JsonObject.() -> Unit = {}): RequestBody {
        val jo = sessionBody()
        jo.fill()
        return toBody(jo)
    }
}
