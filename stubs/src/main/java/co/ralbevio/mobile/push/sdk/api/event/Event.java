/*
 * Stand-in for the push SDK (not served): an event that the SDK reports (e.g. a geofence entered);
 * the same event as the SDK's other package name holds, with this package's attributes.
 */
package co.ralbevio.mobile.push.sdk.api.event;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;

import java.util.Date;
import java.util.List;

public final class Event extends com.ibm.mce.sdk.api.event.Event {

    private final List<Attribute> attributes;

    public Event(String type, String name, Date timestamp, List<Attribute> attributes, String attribution, String mailingId) {
        super(type, name, timestamp, attributes, attribution, mailingId);
        this.attributes = attributes;
    }

    @Override
    public List<Attribute> getAttributes() {
        return attributes;
    }
}
