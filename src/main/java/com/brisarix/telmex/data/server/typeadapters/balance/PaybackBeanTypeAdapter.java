/*
 * Gson deserializer that fills a PaybackBean from a JSON object with "code", "description",
 * "points" and "balance". Every member follows one rule: it is skipped when absent or JSON null,
 * copied through getAsString when it is a primitive, and set to an empty string when it is an
 * object or array.
 */
package com.brisarix.telmex.data.server.typeadapters.balance;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.balance.PaybackBean;

import java.lang.reflect.Type;

import timber.log.Timber;

public class PaybackBeanTypeAdapter implements JsonDeserializer<PaybackBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_PAYBACK_POINTS = "points";
    private final String RESPONSE_PARAM_PAYBACK_BALANCE = "balance";


    // METHODS=========================================================================================================
    @Override
    public PaybackBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // A payload that is not a JSON object makes getAsJsonObject throw IllegalStateException
        // before any field is read.
        JsonObject jo = json.getAsJsonObject();
        PaybackBean pm = new PaybackBean();
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            pm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            pm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        // Points stay text: "points": 1200 stores "1200" and "points": "1,200" is kept as given,
        // with no numeric parsing.
        if (jo.get(RESPONSE_PARAM_PAYBACK_POINTS) != null && !jo.get(RESPONSE_PARAM_PAYBACK_POINTS).isJsonNull()) {
            pm.setPoints(jo.get(RESPONSE_PARAM_PAYBACK_POINTS).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PAYBACK_POINTS).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_PAYBACK_BALANCE) != null && !jo.get(RESPONSE_PARAM_PAYBACK_BALANCE).isJsonNull()) {
            // For example, "balance": null never calls setBalance, while "balance": [] calls it
            // with "".
            pm.setBalance(jo.get(RESPONSE_PARAM_PAYBACK_BALANCE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PAYBACK_BALANCE).getAsString() : "");
        }
        // The four checks are independent, so a partial payload still returns a bean.
        return pm;
    }
}
