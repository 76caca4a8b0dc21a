/*
 * Stand-in for the push SDK core (not served): where the push server is: the system property
 * "mce.server" (none by default: the SDK then has no server to reach), and the URLs built under it.
 */
package com.ibm.mce.sdk;

public class MceServerUrl {

    public static String getBaseUrl() {
        return System.getProperty("mce.server");
    }

    /** The base URL followed by each part, separated by "/"; null without a base URL. */
    protected static String buildURL(String baseUrl, Object... parts) {
        if (baseUrl == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl);
        for (Object part : parts) {
            url.append('/').append(part);
        }
        return url.toString();
    }
}
