/*
 * Stand-in for the marketing-cloud push SDK, which is not served: one message of the inbox, with
 * its id and the time it was sent.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

public final class InboxMessage {

    private final String id;
    private final Date sendDateUtc;
    private boolean read;

    public InboxMessage(String id, Date sendDateUtc) {
        this.id = id;
        this.sendDateUtc = sendDateUtc == null ? null : new Date(sendDateUtc.getTime());
    }

    public String id() {
        return id;
    }

    /** When the message was sent; null when unknown. */
    public Date sendDateUtc() {
        return sendDateUtc == null ? null : new Date(sendDateUtc.getTime());
    }

    boolean isRead() {
        return read;
    }

    void markRead() {
        read = true;
    }
}
