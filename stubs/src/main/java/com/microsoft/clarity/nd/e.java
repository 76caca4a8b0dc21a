/*
 * Stand-in for the push SDK's user-attribute client (the SDK is not served), under the shortened
 * name the login screen calls: {@link #a_4} is the one client; it keeps the user's attributes in
 * memory, keyed case-blind as the push service keys them, and d() deletes some of them.
 */
package com.microsoft.clarity.nd;

import com.ibm.mce.sdk.api.attribute.Attribute;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class e {

    /** The client. */
    public static final e a_4 = new e();

    private final Map<String, Attribute> attributes = new ConcurrentHashMap<>();

    private e() {
    }

    /** Sets (adds or replaces) user attributes. */
    public void a(List<? extends Attribute> values) {
        for (Attribute attribute : values) {
            attributes.put(key(attribute.getKey()), attribute);
        }
    }

    /** Deletes the user attributes with these keys; keys that are not set are ignored. */
    public void d(List<String> keys) {
        for (String name : keys) {
            attributes.remove(key(name));
        }
    }

    /** The attribute under a key; null when it is not set. */
    public Attribute b(String name) {
        return attributes.get(key(name));
    }

    private static String key(String name) {
        return name.toUpperCase(Locale.ROOT);
    }
}
