package com.brisarix.telmex.ui.infinitummail

import org.json.JSONObject
import retrofit2.HttpException

/**
 * The "message" string of a failed request's JSON error body. A body that is missing, not JSON or
 * without one gives the generic communication error instead.
 */
internal fun serverMessage(e: HttpException): String = try {
    JSONObject(e.response()!!.errorBody()!!.string()).getString("message")
} catch (ex: Exception) {
    "¡Lo sentimos! Hubo un problema de comunicación. Por favor inténtalo más tarde."
}
