/*
 * Stand-in for the push SDK (not served): an operation on the user's attributes that the SDK
 * carried out: an update (with the attributes) or a deletion (with their keys).
 */
package co.ralbevio.mobile.push.sdk.api.attribute;

import java.util.List;

public final class AttributesOperation {

    public enum Type { updateAttributes, deleteAttributes }

    private final Type type;
    private final List<String> attributeKeys;
    private final List<Attribute> attributes;

    public AttributesOperation(Type type, List<String> attributeKeys, List<Attribute> attributes) {
        this.type = type;
        this.attributeKeys = attributeKeys;
        this.attributes = attributes;
    }

    public Type getType() {
        return type;
    }

    public List<String> getAttributeKeys() {
        return attributeKeys;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
