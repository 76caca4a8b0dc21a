/*
 * Turns a JSON response into a MonthsBean for Gson: code and description are copied as strings,
 * and the nested available.month array becomes the list held by a MonthsAvailable. The available
 * part is always set, with an empty list whenever the key, its object or its month array is
 * missing or of the wrong shape, so callers of this path get a non-null month list.
 */
package com.brisarix.telmex.data.server.typeadapters.invoice;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.brisarix.telmex.model.invoice.MonthsAvailable;
import com.brisarix.telmex.model.invoice.MonthsBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MonthsModelTypeAdapter implements JsonDeserializer<MonthsBean> {

	private final String RESPONSE_PARAM_CODE = "code";
	private final String RESPONSE_PARAM_DESCRIPTION = "description";
	private final String RESPONSE_PARAM_MONTHS_AVAILABLE = "available";
	private final String RESPONSE_PARAM_MONTHS_MONTH = "month";

	@Override
	public MonthsBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		Timber.d("deserialize() called with: json = [" + json + "], typeOfT = [" + typeOfT + "], context = [" + context + "]");
		// Gson throws IllegalStateException here when the root element is not a JSON object, so
		// only object payloads are accepted.
		JsonObject jo = json.getAsJsonObject();

		MonthsBean mm = new MonthsBean();

		// The setter is skipped when the key is absent or JSON null; a present object or array
		// value yields "" rather than an exception.
		if(jo.get(RESPONSE_PARAM_CODE) != null && !jo.get(RESPONSE_PARAM_CODE).isJsonNull())
			mm.setCode(jo.get(RESPONSE_PARAM_CODE).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_CODE).getAsString() : "");

		if(jo.get(RESPONSE_PARAM_DESCRIPTION) != null && !jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonNull())
			mm.setDescription(jo.get(RESPONSE_PARAM_DESCRIPTION).isJsonPrimitive() ? jo.get(RESPONSE_PARAM_DESCRIPTION).getAsString() : "");

		if(jo.get(RESPONSE_PARAM_MONTHS_AVAILABLE) != null && !jo.get(RESPONSE_PARAM_MONTHS_AVAILABLE).isJsonNull()) {
			JsonObject joAvailable;
			if (jo.get(RESPONSE_PARAM_MONTHS_AVAILABLE).isJsonObject()) {
				joAvailable = jo.get(RESPONSE_PARAM_MONTHS_AVAILABLE).getAsJsonObject();
			} else {
				// A non-object value such as "available":"x" is treated like an empty object, so
				// it falls through to the empty-list branch below.
				joAvailable = new JsonObject();
			}
			if (joAvailable.has(RESPONSE_PARAM_MONTHS_MONTH) && joAvailable.get(RESPONSE_PARAM_MONTHS_MONTH).isJsonArray()) {
				JsonArray monthsJa = joAvailable.getAsJsonArray(RESPONSE_PARAM_MONTHS_MONTH);
				List<String> months = new ArrayList<>(monthsJa.size());
				// Each element is read with getAsString, so {"month":["01","02"]} gives the list
				// [01, 02], and numeric elements are stored as their text.
				for (JsonElement month : monthsJa) {
					months.add(month.getAsString());
				}
				mm.setAvailable(new MonthsAvailable(months));
			} else {
				mm.setAvailable(new MonthsAvailable(new ArrayList<>()));
			}
		}
		else {
			mm.setAvailable(new MonthsAvailable(new ArrayList<>()));
		}
		return mm;
	}
}
