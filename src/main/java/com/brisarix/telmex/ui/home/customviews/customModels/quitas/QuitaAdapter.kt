/*
 * Maps a JSON value to a.c only when it is a JSON object, delegating that case to the Gson
 * context. Null, JSON null, arrays, strings and other primitives all give null instead of an
 * exception.
 */
package com.brisarix.telmex.ui.home.customviews.customModels.quitas

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.microsoft.clarity.sf.a
import java.lang.reflect.Type

class QuitaAdapter : JsonDeserializer<a.c> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): a.c? {
        if (json == null || json.isJsonNull) return null
        return when {
            json.isJsonObject -> context?.deserialize<a.c>(json, a.c::class.java)
            // A non-empty array skips this branch but still ends in the else branch, which also
            // returns null.
            json.isJsonArray && json.asJsonArray.size() == 0 -> null
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                val value = json.asString
                if (value.isBlank()) null else null
            }
            else -> null
        }
    }
}
