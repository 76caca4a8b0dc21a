/*
 * Stand-in for the push SDK core (not served): user attributes in JSON, as the push server
 * takes them.
 */
package com.ibm.mce.sdk.attributes;

import com.ibm.mce.sdk.api.attribute.Attribute;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AttributeJson {

    private AttributeJson() {
    }

    public static JSONArray toJSONArray(List<? extends Attribute> attributes) throws JSONException {
        JSONArray array = new JSONArray();
        for (Attribute attribute : attributes) {
            array.put(new JSONObject().put("type", attribute.getType()).put("name", attribute.getKey())
                    .put("value", attribute.getValue()));
        }
        return array;
    }
}
