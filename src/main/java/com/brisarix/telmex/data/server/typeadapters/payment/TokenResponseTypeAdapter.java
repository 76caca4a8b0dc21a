/*
 * Reads a payment token response into a TokenResponse: top-level code, description, url and id,
 * plus an optional access object holding its own code, description and token. Only JSON primitives
 * are copied; a key that is absent, null or holds an object or array leaves its setter uncalled
 * rather than storing a placeholder.
 */
package com.brisarix.telmex.data.server.typeadapters.payment;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.payments.AccessBean;
import com.brisarix.telmex.model.payments.TokenResponse;

import java.lang.reflect.Type;

import timber.log.Timber;

public class TokenResponseTypeAdapter implements JsonDeserializer<TokenResponse> {

	private final String RESPONSE_PARAM_ACCESS = "access";
	private final String RESPONSE_PARAM_CODE = "code";
	private final String RESPONSE_PARAM_DESCRIPTION = "description";
	private final String RESPONSE_PARAM_ACCESS_CODE = "code";
	private final String RESPONSE_PARAM_ACCESS_DESCRIPTION = "description";
	private final String RESPONSE_PARAM_ACCESS_TOKEN = "token";
	private final String RESPONSE_PARAM_URL = "url";
	private final String RESPONSE_PARAM_ID_PAGO = "id";

	@Override
	public TokenResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		// The payload carries the access token, so it is not logged
		Timber.d("deserialize() called with: typeOfT = [" + typeOfT + "], context = [" + context + "]");
		// Gson throws IllegalStateException here when the root element is not a JSON object.
		JsonObject jo = json.getAsJsonObject();

		TokenResponse tokenResponse = new TokenResponse();

		// setAccess is called only when access is a JSON object, so a response without it keeps
		// whatever access value TokenResponse starts with.
		if(jo.has(RESPONSE_PARAM_ACCESS) && jo.get(RESPONSE_PARAM_ACCESS).isJsonObject()) {

			JsonObject joAccess = jo.getAsJsonObject(RESPONSE_PARAM_ACCESS);
			AccessBean accessBean = new AccessBean();

			// The nested code and description use the same key names as the top level, read here
			// from joAccess rather than jo.
			if(joAccess.has(RESPONSE_PARAM_CODE) && joAccess.get(RESPONSE_PARAM_CODE).isJsonPrimitive())
				accessBean.setCode(joAccess.getAsJsonPrimitive(RESPONSE_PARAM_CODE).getAsString());

			if(joAccess.has(RESPONSE_PARAM_DESCRIPTION) && joAccess.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive())
				accessBean.setDescription(joAccess.getAsJsonPrimitive(RESPONSE_PARAM_DESCRIPTION).getAsString());

			if(joAccess.has(RESPONSE_PARAM_ACCESS_TOKEN) && joAccess.get(RESPONSE_PARAM_ACCESS_TOKEN).isJsonPrimitive())
				accessBean.setToken(joAccess.getAsJsonPrimitive(RESPONSE_PARAM_ACCESS_TOKEN).getAsString());

			tokenResponse.setAccess(accessBean);
		}

		// Top-level fields are read whether or not access was present, and each independently of
		// the others.
		if(jo.has(RESPONSE_PARAM_CODE) && jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive())
			tokenResponse.setCode(jo.getAsJsonPrimitive(RESPONSE_PARAM_CODE).getAsString());

		if(jo.has(RESPONSE_PARAM_DESCRIPTION) && jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive())
			tokenResponse.setDescription(jo.getAsJsonPrimitive(RESPONSE_PARAM_DESCRIPTION).getAsString());

		if(jo.has(RESPONSE_PARAM_URL) && jo.get(RESPONSE_PARAM_URL).isJsonPrimitive())
			tokenResponse.setUrl(jo.getAsJsonPrimitive(RESPONSE_PARAM_URL).getAsString());

		// The payment id is read from the id key as a string, so {"id":123} stores "123".
		if(jo.has(RESPONSE_PARAM_ID_PAGO) && jo.get(RESPONSE_PARAM_ID_PAGO).isJsonPrimitive())
			tokenResponse.setId(jo.getAsJsonPrimitive(RESPONSE_PARAM_ID_PAGO).getAsString());

		return tokenResponse;
	}
}
