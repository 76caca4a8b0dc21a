/*
 * Stand-in for the vendor's map SDK (the vendor's map SDK is not served): the SDK's set-up, which
 * here only keeps the API key.
 */
package com.huawei.hms.maps;

public final class MapsInitializer {

    private static String apiKey;

    private MapsInitializer() {
    }

    public static void setApiKey(String key) {
        apiKey = key;
    }
}
