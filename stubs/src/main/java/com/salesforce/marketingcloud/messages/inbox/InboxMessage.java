/*
 * Stand-in for the marketing-cloud push SDK, which is not served: one message of the inbox, with
 * its id, the time it was sent, its title, the page it opens and the custom keys it carries.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class InboxMessage {

    private final String id;
    private final Date sendDateUtc;
    private final String title;
    private final String url;
    private final Map<String, String> customKeys;
    private boolean read;

    public InboxMessage(String id, Date sendDateUtc) {
        this(id, sendDateUtc, null, null, null);
    }

    public InboxMessage(String id, Date sendDateUtc, String title, String url, Map<String, String> customKeys) {
        this.id = id;
        this.sendDateUtc = sendDateUtc == null ? null : new Date(sendDateUtc.getTime());
        this.title = title;
        this.url = url;
        this.customKeys = customKeys == null ? Collections.<String, String>emptyMap() : new HashMap<>(customKeys);
    }

    public String title() {
        return title;
    }

    /** The page the message opens; null when it opens none. */
    public String url() {
        return url;
    }

    /** The keys the sender added to the message (e.g. the app section it opens). */
    public Map<String, String> customKeys() {
        return Collections.unmodifiableMap(customKeys);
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
