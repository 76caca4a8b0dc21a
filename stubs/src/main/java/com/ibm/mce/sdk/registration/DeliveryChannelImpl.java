/*
 * Stand-in for the push SDK core (not served): the delivery channel's JSON helpers: a list of
 * strings as a JSON array.
 */
package com.ibm.mce.sdk.registration;

import java.util.List;

import org.json.JSONArray;

public final class DeliveryChannelImpl {

    private DeliveryChannelImpl() {
    }

    public static final class StringJson {

        private StringJson() {
        }

        public static JSONArray toJSONArray(List<String> strings) {
            return new JSONArray(strings);
        }
    }
}
