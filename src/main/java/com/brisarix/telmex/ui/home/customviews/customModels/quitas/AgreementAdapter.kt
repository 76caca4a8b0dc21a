/*
 * Decodes a JSON value into a.a_2 only when it is a JSON object, which is handed back to the Gson
 * context for normal mapping. Null, JSON null, strings, arrays and other primitives all return
 * null, so an odd shape leaves the field empty instead of failing the parse.
 */
package com.brisarix.telmex.ui.home.customviews.customModels.quitas

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.microsoft.clarity.sf.a
import java.lang.reflect.Type

class AgreementAdapter : JsonDeserializer<a.a_2> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): a.a_2? {
        if (json == null || json.isJsonNull) return null
        return when {
            // If no context is passed, this branch returns null as well.
            json.isJsonObject -> context?.deserialize<a.a_2>(json, a.a_2::class.java)
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> {
                val value = json.asString
                if (value.isBlank()) null else null
            }
            json.isJsonArray -> {
                val arr = json.asJsonArray
                if (arr.size() == 0) null else null
            }
            else -> null
        }
    }
}
