/*
 * Builds a PaperlessBean from a JSON object by copying four keys, code, description, date and
 * phone, each as a string. Every key goes through the same presence, null and primitive check, so
 * the four blocks below behave alike.
 */
package com.brisarix.telmex.data.server.typeadapters.paperless;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.PaperlessBean;

import java.lang.reflect.Type;

import timber.log.Timber;

public class PaperlessBeanTypeAdapter implements JsonDeserializer<PaperlessBean> {

	private final String RESPONSE_PARAM_CODE = "code";
	private final String RESPONSE_PARAM_DESCRIPTION = "description";
	private final String RESPONSE_PARAM_DATE = "date";
	private final String RESPONSE_PARAM_PHONE = "phone";

	@Override
	public PaperlessBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		Timber.d("deserialize() called with: json = [" + json + "], typeOfT = [" + typeOfT + "], context = [" + context + "]");
		// Gson throws IllegalStateException here when the root element is not a JSON object.
		JsonObject jo = json.getAsJsonObject();

		PaperlessBean paperlessBean = new PaperlessBean();

		// A key that is absent or JSON null leaves its setter uncalled; a present object or array
		// value sets "" instead, so {"code":{}} gives code "" while {"code":7} gives "7".
		if(jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull())
			paperlessBean.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");

		if(jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull())
			paperlessBean.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");

		if(jo.get(RESPONSE_PARAM_DATE) != null && !jo.get(RESPONSE_PARAM_DATE).isJsonNull())
			paperlessBean.setDate(jo.get(RESPONSE_PARAM_DATE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DATE).getAsString() : "");

		if(jo.get(RESPONSE_PARAM_PHONE) != null && !jo.get(RESPONSE_PARAM_PHONE).isJsonNull())
			paperlessBean.setPhone(jo.get(RESPONSE_PARAM_PHONE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_PHONE).getAsString() : "");

		return paperlessBean;
	}
}
