/*
 * Serializes attribute data into JSON strings. A list of keys becomes an object holding one keys
 * array, and a list of Attribute values becomes an object holding one attributes array. Array
 * conversion is delegated to DeliveryChannelImpl.StringJson and AttributeJson. Serialization goes
 * through New Relic's JSONObjectInstrumentation.toString. The AsString methods are aliases of the
 * build methods and return identical output.
 */
package com.ibm.mce.sdk.util;

import com.ibm.mce.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.attributes.AttributeJson;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class AttributesUtil {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Only attributes and keys are used as JSON field names within this class; channels and update
	 * are public names for other callers.
	 */
	public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";

	public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";

	public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";

	public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";

	/**
	 * Produces a string of the form {"keys":[...]}, with the array built by
	 * createJSONAttributeKeysArray. A JSONException from the conversion or the put propagates to
	 * the caller.
	 */
	public static String buildAttributesKeysPayload(List<String> keys) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(ATTRIBUTE_KEYS_EXTRAS_KEY, createJSONAttributeKeysArray(keys));
		return JSONObjectInstrumentation.toString(jsonObject);
	}

	/**
	 * Wraps the converted list under the attributes field, giving {"attributes":[...]}; the shape
	 * of each element is decided by AttributeJson.
	 */
	public static String buildAttributesPayload(List<Attribute> attributes) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(ATTRIBUTES_EXTRAS_KEY, createJSONAttributesArray(attributes));
		return JSONObjectInstrumentation.toString(jsonObject);
	}

	public static JSONArray createJSONAttributeKeysArray(List<String> keys) throws JSONException {
		return DeliveryChannelImpl.StringJson.toJSONArray(keys);
	}

	public static JSONArray createJSONAttributesArray(List<Attribute> attributes) throws JSONException {
		return AttributeJson.toJSONArray(attributes);
	}

	/**
	 * Delegates straight to buildAttributesKeysPayload, so both names return the same string for
	 * the same keys.
	 */
	public static String getAttributeKeysAsString(List<String> keys) throws JSONException {
		return buildAttributesKeysPayload(keys);
	}

	public static String getAttributesAsString(List<Attribute> attributes) throws JSONException {
		return buildAttributesPayload(attributes);
	}
}
