package com.microsoft.clarity.xi;

/**
 * Kind of a TAE data bundle (shortened name): internet by volume, unlimited, or internet for a
 * number of days. The key is the prefix of the bundle's product code (a period bundle's code is
 * the key followed by its days, e.g. "PINT30"); a bundle travels in a Parcel by its key.
 */
public enum a {
    INTENET("INT"),
    UNLIMITED("ILIM"),
    PERIOD_INTERNET("PINT");

    private final String key;

    a(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /** The kind with this key; null for an empty or unknown key. */
    public static a fromKey(String key) {
        for (a type : values()) {
            if (type.key.equals(key)) {
                return type;
            }
        }
        return null;
    }
}
