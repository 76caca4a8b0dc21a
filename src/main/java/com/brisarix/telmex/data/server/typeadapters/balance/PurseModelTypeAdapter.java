/*
 * Gson deserializer that builds a PurseBean from a purse JSON object: six top-level members copied
 * as strings, plus a nested list of transactions. The scalar members use the same rule as the
 * other adapters: each is set only when present and not JSON null, and an object or array becomes
 * an empty string. Transactions are expected as an object under "transactions" whose "transaction"
 * member is an array. Each array element becomes one TransactionBean, in array order, and the
 * resulting list is set on the bean only when "transactions" is present and not null.
 */
package com.brisarix.telmex.data.server.typeadapters.balance;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.balance.PurseBean;
import com.brisarix.telmex.model.balance.TransactionBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class PurseModelTypeAdapter implements JsonDeserializer<PurseBean> {

    // CONSTANTS=======================================================================================================
    private final String RESPONSE_PARAM_CODE = "code";
    private final String RESPONSE_PARAM_DESCRIPTION = "description";
    private final String RESPONSE_PARAM_PURSE_TOTAL = "total";
    private final String RESPONSE_PARAM_PURSE_USED = "used";
    private final String RESPONSE_PARAM_PURSE_CANCELED = "canceled";
    private final String RESPONSE_PARAM_PURSE_AVAILABLE = "available";
    /**
     * These are the wrapper key and the key of the array inside it; both levels must be present
     * for transactions to parse.
     */
    private final String RESPONSE_PARAM_PURSE_TRANSACTIONS = "transactions";
    private final String RESPONSE_PARAM_PURSE_TRANSACTION = "transaction";
    private final String RESPONSE_PARAM_DATE = "date";
    private final String RESPONSE_PARAM_AMOUNT = "amount";


    // METHODS=========================================================================================================
    @Override
    public PurseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");

        // A payload that is not an object fails here with IllegalStateException.
        JsonObject jo = json.getAsJsonObject();
        PurseBean pm = new PurseBean();
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            pm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            pm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_PURSE_TOTAL) != null && !jo.get(RESPONSE_PARAM_PURSE_TOTAL).isJsonNull()) {
            pm.setTotal(jo.get(RESPONSE_PARAM_PURSE_TOTAL).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PURSE_TOTAL).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_PURSE_USED) != null && !jo.get(RESPONSE_PARAM_PURSE_USED).isJsonNull()) {
            pm.setUsed(jo.get(RESPONSE_PARAM_PURSE_USED).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PURSE_USED).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_PURSE_CANCELED) != null && !jo.get(RESPONSE_PARAM_PURSE_CANCELED).isJsonNull()) {
            pm.setCanceled(jo.get(RESPONSE_PARAM_PURSE_CANCELED).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PURSE_CANCELED).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_PURSE_AVAILABLE) != null && !jo.get(RESPONSE_PARAM_PURSE_AVAILABLE).isJsonNull()) {
            pm.setAvailable(jo.get(RESPONSE_PARAM_PURSE_AVAILABLE).isJsonPrimitive()
                    ? jo.get(RESPONSE_PARAM_PURSE_AVAILABLE).getAsString() : "");
        }
        // Unlike the scalar members, this block expects an exact shape. For example,
        // {"transactions": {"transaction": [{"date": "x", "amount": 50}]}} yields one bean with
        // amount "50". An array under "transactions" makes getAsJsonObject throw
        // IllegalStateException, and a missing inner "transaction" key throws
        // NullPointerException.
        if (jo.get(RESPONSE_PARAM_PURSE_TRANSACTIONS) != null && !jo.get(RESPONSE_PARAM_PURSE_TRANSACTIONS).isJsonNull()) {
            JsonArray jaTransactions = jo.get(RESPONSE_PARAM_PURSE_TRANSACTIONS).getAsJsonObject()
                    .get(RESPONSE_PARAM_PURSE_TRANSACTION).getAsJsonArray();
            // Capacity is the array size, since exactly one TransactionBean is added per element.
            List<TransactionBean> ltm = new ArrayList<>(jaTransactions.size());
            for (int i = 0; i < jaTransactions.size(); i++) {
                TransactionBean tb = new TransactionBean();
                // Each element must itself be a JSON object, otherwise getAsJsonObject throws.
                JsonObject joTransaction = jaTransactions.get(i).getAsJsonObject();
                if (joTransaction.get(RESPONSE_PARAM_DATE) != null && !joTransaction.get(RESPONSE_PARAM_DATE).isJsonNull()) {
                    // There is no isJsonPrimitive test here, so an object value makes getAsString
                    // throw instead of becoming an empty string.
                    tb.setDate(joTransaction.get(RESPONSE_PARAM_DATE).getAsString());
                }
                if (joTransaction.get(RESPONSE_PARAM_DESCRIPTION) != null && !joTransaction.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
                    tb.setDescription(joTransaction.get(RESPONSE_PARAM_DESCRIPTION).getAsString());
                }
                if (joTransaction.get(RESPONSE_PARAM_AMOUNT) != null && !joTransaction.get(RESPONSE_PARAM_AMOUNT).isJsonNull()) {
                    tb.setAmount(joTransaction.get(RESPONSE_PARAM_AMOUNT).getAsString());
                }
                ltm.add(tb);
            }
            // An empty "transaction" array sets an empty list; a missing or null "transactions"
            // leaves setTransactions uncalled.
            pm.setTransactions(ltm);
        }
        return pm;
    }


}
