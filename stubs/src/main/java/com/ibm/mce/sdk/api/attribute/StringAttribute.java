/*
 * Stand-in for the push SDK's text attribute (the SDK is not served).
 */
package com.ibm.mce.sdk.api.attribute;

public class StringAttribute extends Attribute {

    public StringAttribute(String key, String value) {
        super("string", key, value);
    }
}
