/*
 * Gson deserializer that maps a flat balance JSON object onto a BalanceBean, one member at a time.
 * Each of the thirteen keys goes through the same test: if it is present and not JSON null, a
 * primitive is copied with getAsString and an object or array becomes an empty string. Every value
 * is kept as text, so numbers and booleans are neither parsed nor validated here. Keys outside the
 * list are ignored, and keys missing from the payload leave the bean field as BalanceBean's
 * constructor left it.
 */
package com.brisarix.telmex.data.server.typeadapters.balance;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.balance.BalanceBean;

import java.lang.reflect.Type;

import timber.log.Timber;

public class BalanceModelTypeAdapter implements JsonDeserializer<BalanceBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_CURRENT_MONTH = "month";
    private final String RESPONSE_PARAM_CURRENT_EXPIRATION = "expiration";
    private final String RESPONSE_PARAM_CURRENT_CHARGE = "charge";
    /**
     * These are the JSON key names read by deserialize; the setters they feed are not always named
     * alike, e.g. "last_balance" fills previousBalance and "total" fills totalToPay.
     */
    private final String RESPONSE_PARAM_CURRENT_LAST_BALANCE = "last_balance";
    private final String RESPONSE_PARAM_CURRENT_TAXES = "taxes";
    private final String RESPONSE_PARAM_CURRENT_SUB_TOTAL = "sub_total";
    private final String RESPONSE_PARAM_CURRENT_PAYMENTS = "payments";
    private final String RESPONSE_PARAM_CURRENT_TOTAL = "total";
    private final String RESPONSE_PARAM_ACTIVATION = "activation";
    private final String RESPONSE_PARAM_INFINITUM = "infinitum";
    private final String RESPONSE_PARAM_MESSAGE = "message";


    // METHODS=========================================================================================================
    @Override
    public BalanceBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Logs the full raw payload at debug level on every call, so the balance figures reach
        // whatever Timber trees are planted.
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // getAsJsonObject throws IllegalStateException when the response is an array or a
        // primitive, so the payload must be a JSON object.
        JsonObject jo = json.getAsJsonObject();
        BalanceBean bm = new BalanceBean();
        // The null check catches a missing key and isJsonNull catches an explicit null; the setter
        // is called only when both pass.
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            bm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            bm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CURRENT_MONTH) != null && !jo.get(RESPONSE_PARAM_CURRENT_MONTH).isJsonNull()) {
            bm.setMonth(jo.get(RESPONSE_PARAM_CURRENT_MONTH).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_MONTH).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CURRENT_EXPIRATION) != null && !jo.get(RESPONSE_PARAM_CURRENT_EXPIRATION).isJsonNull()) {
            bm.setExpiration(jo.get(RESPONSE_PARAM_CURRENT_EXPIRATION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_EXPIRATION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CURRENT_CHARGE) != null && !jo.get(RESPONSE_PARAM_CURRENT_CHARGE).isJsonNull()) {
            bm.setCharge(jo.get(RESPONSE_PARAM_CURRENT_CHARGE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_CHARGE).getAsString() : "");
        }
        // The value is stored as previousBalance, not in a field named after the key.
        if (jo.get(RESPONSE_PARAM_CURRENT_LAST_BALANCE) != null && !jo.get(RESPONSE_PARAM_CURRENT_LAST_BALANCE).isJsonNull()) {
            bm.setPreviousBalance(jo.get(RESPONSE_PARAM_CURRENT_LAST_BALANCE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_LAST_BALANCE).getAsString() : "");
        }
        // A numeric primitive is kept as its text, e.g. "taxes": 12.5 gives "12.5", while
        // {"taxes": {"iva": 1}} gives "".
        if (jo.get(RESPONSE_PARAM_CURRENT_TAXES) != null && !jo.get(RESPONSE_PARAM_CURRENT_TAXES).isJsonNull()) {
            bm.setTaxes(jo.get(RESPONSE_PARAM_CURRENT_TAXES).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_TAXES).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CURRENT_SUB_TOTAL) != null && !jo.get(RESPONSE_PARAM_CURRENT_SUB_TOTAL).isJsonNull()) {
            bm.setSubTotal(jo.get(RESPONSE_PARAM_CURRENT_SUB_TOTAL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_SUB_TOTAL).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CURRENT_PAYMENTS) != null && !jo.get(RESPONSE_PARAM_CURRENT_PAYMENTS).isJsonNull()) {
            bm.setPayments(jo.get(RESPONSE_PARAM_CURRENT_PAYMENTS).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_PAYMENTS).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_CURRENT_TOTAL) != null && !jo.get(RESPONSE_PARAM_CURRENT_TOTAL).isJsonNull()) {
            bm.setTotalToPay(jo.get(RESPONSE_PARAM_CURRENT_TOTAL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CURRENT_TOTAL).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_ACTIVATION) != null && !jo.get(RESPONSE_PARAM_ACTIVATION).isJsonNull()) {
            bm.setActivation(jo.get(RESPONSE_PARAM_ACTIVATION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_ACTIVATION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_INFINITUM) != null && !jo.get(RESPONSE_PARAM_INFINITUM).isJsonNull()) {
            bm.setInfinitum(jo.get(RESPONSE_PARAM_INFINITUM).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_INFINITUM).getAsString() : "");
        }
        // Same rule as the keys above; "message": true would be stored as "true".
        if (jo.get(RESPONSE_PARAM_MESSAGE) != null && !jo.get(RESPONSE_PARAM_MESSAGE).isJsonNull()) {
            bm.setMessage(jo.get(RESPONSE_PARAM_MESSAGE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_MESSAGE).getAsString() : "");
        }
        // The returned bean is never null; a payload of {} yields a bean on which no setter was
        // called.
        return bm;
    }


}
