/*
 * Stand-in for the push SDK (not served): a user attribute, its type, key and value; the same
 * attribute as the SDK's other package name holds.
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

public class Attribute extends com.ibm.mce.sdk.api.attribute.Attribute {

    public Attribute(String type, String key, Object value) {
        super(type, key, value);
    }
}
