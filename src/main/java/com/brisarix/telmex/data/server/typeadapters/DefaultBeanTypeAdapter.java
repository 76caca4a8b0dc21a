/*
 * Gson deserializer that builds a BaseBean from a JSON object, copying only its "code" and
 * "description" members as strings. A member that is a JSON primitive is stored through
 * getAsString, one that is an object or array is stored as an empty string, and one that is absent
 * or JSON null leaves its setter uncalled.
 */
package com.brisarix.telmex.data.server.typeadapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.BaseBean;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * Convenient helper for quick and common <code>JsonDeserializer</code> adapter, which automatically
 * parses the default parameters code and description.
 */
public class DefaultBeanTypeAdapter implements JsonDeserializer<BaseBean>  {

    // CONSTANTS=======================================================================================================
    private static final String RESPONSE_PARAM_CODE = "code";
    private static final String RESPONSE_PARAM_DESCRIPTION = "description";


    // METHODS=========================================================================================================
    @Override
    public BaseBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Timber.d("deserialize() called with: json = [" + json + "], typeOfT = ["
                + typeOfT + "], context = [" + context + "]");
        JsonObject jo = json.getAsJsonObject();
        BaseBean defaultBean = new BaseBean();
        // jo.get returns null for a missing key and a JsonNull for an explicit null, so both tests
        // are needed; e.g. {"code": 200} stores "200" and {"code": [1]} stores "".
        if (jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull()) {
            defaultBean.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ?
                    jo.get(RESPONSE_PARAM_CODE).getAsString() : "");
        }
        if (jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull()) {
            defaultBean.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive() ?
                    jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");
        }
        return defaultBean;
    }


}
