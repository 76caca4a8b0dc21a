/*
 * Gson deserializer that reads a credit balance JSON object into a CreditBean, copying "code",
 * "description" and "available" as strings. Each member is set only when present and not JSON
 * null; a primitive goes in through getAsString and an object or array goes in as an empty string.
 */
package com.brisarix.telmex.data.server.typeadapters.balance;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.balance.CreditBean;

import java.lang.reflect.Type;

import timber.log.Timber;

public class CreditBalanceTypeAdapter implements JsonDeserializer<CreditBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    /**
     * Whatever the constant's name says, the key read is "available", and its value is passed to
     * setAvailable.
     */
    private final String RESPONSE_PARAM_CREDIT_TOTAL_TO_PAY = "available";


    // METHODS=========================================================================================================
    @Override
    public CreditBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // Throws IllegalStateException if the payload is not a JSON object.
        JsonObject jo = json.getAsJsonObject();
        CreditBean cb = new CreditBean();
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            cb.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            cb.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CREDIT_TOTAL_TO_PAY) != null && !jo.get(RESPONSE_PARAM_CREDIT_TOTAL_TO_PAY).isJsonNull()) {
            // For example, "available": 350.75 stores "350.75"; the amount is not parsed into a
            // number here.
            cb.setAvailable(jo.get(RESPONSE_PARAM_CREDIT_TOTAL_TO_PAY).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CREDIT_TOTAL_TO_PAY).getAsString() : "");
        }
        // Keys absent from the payload leave those CreditBean fields as the constructor left them.
        return cb;
    }


}
