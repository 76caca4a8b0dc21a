/*
 * This lets Gson read a field that may arrive as a JSON number or as a string, and it always
 * returns a String.
 */
package com.brisarix.telmex.ui.newSignUp.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class StringOrIntAdapter : JsonDeserializer<String> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): String {
        return when {
            // A null element, a boolean, an array or an object gives an empty string rather than
            // an exception.
            json == null -> ""
            // Numbers are read with asInt, so 42 becomes "42".
            json.isJsonPrimitive && json.asJsonPrimitive.isNumber -> json.asInt.toString()
            json.isJsonPrimitive && json.asJsonPrimitive.isString -> json.asString
            else -> ""
        }
    }
}
