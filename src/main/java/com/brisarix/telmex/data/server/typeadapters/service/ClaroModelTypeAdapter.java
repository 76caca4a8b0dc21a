/*
 * Gson deserializer that turns one server JSON object into a ClaroBean by copying three optional
 * members into the bean's string setters: code, description and idUsuario. Each member is handled
 * the same way, in turn: it is looked up by key, skipped when absent or JSON null, and otherwise
 * converted to text. A skipped member leaves whatever value the bean's constructor gave it.
 */
package com.brisarix.telmex.data.server.typeadapters.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.services.ClaroBean;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * {@link JsonDeserializer} para deserializar objetos de server en instancias de la clase {@link ClaroBean}.
 * Los campos ausentes o null no se asignan; los valores que no son primitivos se asignan
 * como cadena vacia.
 */
public class ClaroModelTypeAdapter implements JsonDeserializer<ClaroBean> {
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_ID_USER = "idUsuario";

    @Override
    public ClaroBean deserialize(JsonElement json, Type typeOfT,
                                 JsonDeserializationContext context) throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = [" + typeOfT + "], context = [" + context + "]");
        // Gson's getAsJsonObject throws IllegalStateException when the element is an array, a bare
        // string or JSON null, so only object-shaped responses reach the field checks.
        JsonObject jo = json.getAsJsonObject();
        ClaroBean cm = new ClaroBean();

        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            // getAsString turns numeric and boolean primitives into text, so {"code": 200} stores
            // "200" and {"code": true} stores "true".
            cm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }

        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            cm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }

        if (jo.get(RESPONSE_PARAM_ID_USER) != null && !jo.get(RESPONSE_PARAM_ID_USER).isJsonNull()) {
            cm.setIdUsuario(jo.get(RESPONSE_PARAM_ID_USER).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_ID_USER).getAsString() : "");
        }
        return cm;
    }
}
