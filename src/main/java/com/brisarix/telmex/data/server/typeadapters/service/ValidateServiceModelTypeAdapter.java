/*
 * Gson deserializer that turns a server JSON object into a ValidateServiceBean. It copies code,
 * description, phone and clio_id as strings and status as an int. The string members go through
 * the same absent, null and primitive checks one after another. Status adds a parse step whose
 * NumberFormatException is caught, so a non-numeric status does not abort deserialization of the
 * other members.
 */
package com.brisarix.telmex.data.server.typeadapters.service;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.services.ValidateServiceBean;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * {@link JsonDeserializer} para deserializar objetos de server en instancias de la clase {@link ValidateServiceBean}.
 * Los campos ausentes o null no se asignan; los valores de texto que no son primitivos se asignan
 * como cadena vacia y un status no numerico queda como -1.
 */
public class ValidateServiceModelTypeAdapter implements JsonDeserializer<ValidateServiceBean> {
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_PHONE = "phone";
    private final String RESPONSE_PARAM_CLIO_ID = "clio_id";
    private final String RESPONSE_PARAM_STATUS = "status";


    @Override
    public ValidateServiceBean deserialize(JsonElement json, Type typeOfT,
                                           JsonDeserializationContext context) throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = [" + typeOfT + "], context = [" + context + "]");
        JsonObject jo = json.getAsJsonObject();
        ValidateServiceBean vsm = new ValidateServiceBean();

        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            vsm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }

        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            vsm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }

        if (jo.get(RESPONSE_PARAM_PHONE) != null && !jo.get(RESPONSE_PARAM_PHONE).isJsonNull()) {
            vsm.setPhone(jo.get(RESPONSE_PARAM_PHONE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_PHONE).getAsString() : "");
        }

        if (jo.get(RESPONSE_PARAM_CLIO_ID) != null && !jo.get(RESPONSE_PARAM_CLIO_ID).isJsonNull()) {
            vsm.setClioId(jo.get(RESPONSE_PARAM_CLIO_ID).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CLIO_ID).getAsString() : "");
        }

        if (jo.get(RESPONSE_PARAM_STATUS) != null && !jo.get(RESPONSE_PARAM_STATUS).isJsonNull()) {
            try {
                // A numeric primitive goes through intValue, so 7 gives 7 and 2.9 gives 2. A
                // string primitive is parsed as an integer, so "7" gives 7, while "7.0", "abc" or
                // a boolean true throw NumberFormatException and land in the catch below. A
                // non-primitive status such as an object takes the -1 arm of the ternary without
                // throwing.
                vsm.setStatus(jo.get(RESPONSE_PARAM_STATUS).isJsonPrimitive() ? jo.getAsJsonPrimitive(RESPONSE_PARAM_STATUS).getAsInt() : -1);
            } catch (NumberFormatException nfe) {
                // This matches the -1 the ternary uses for a non-primitive status, so both
                // malformed cases look the same in the bean. An absent or null status instead
                // leaves the bean's default untouched.
                vsm.setStatus(-1);
            }
        }
        return vsm;
    }

}
