/*
 * Stand-in for the push SDK (not served): an event that the SDK reports (e.g. a geofence entered):
 * its type, name, time, attributes, attribution and mailing id.
 */
package com.ibm.mce.sdk.api.event;

import com.ibm.mce.sdk.api.attribute.Attribute;

import java.util.Date;
import java.util.List;

public class Event {

    private final String type;
    private final String name;
    private final Date timestamp;
    private final List<? extends Attribute> attributes;
    private final String attribution;
    private final String mailingId;

    public Event(String type, String name, Date timestamp, List<? extends Attribute> attributes, String attribution, String mailingId) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.attributes = attributes;
        this.attribution = attribution;
        this.mailingId = mailingId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public List<? extends Attribute> getAttributes() {
        return attributes;
    }

    public String getAttribution() {
        return attribution;
    }

    public String getMailingId() {
        return mailingId;
    }
}
