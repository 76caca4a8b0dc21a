/*
 * Stand-in for the marketing-cloud push SDK, which is not served: the inbox, kept in memory for
 * as long as the process lives. The push manager adds a message for each marketing push it
 * handles.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageManager {

    private final List<InboxMessage> messages = new ArrayList<>();

    /** A copy of the inbox, in the order the messages arrived. */
    public synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMessageCount() {
        int unread = 0;
        for (InboxMessage message : messages) {
            if (!message.isRead()) {
                unread++;
            }
        }
        return unread;
    }

    public synchronized void setMessageRead(InboxMessage message) {
        if (message != null) {
            message.markRead();
        }
    }

    /** Puts a message in the inbox (the push manager's side); a message already there stays once. */
    public synchronized void add(InboxMessage message) {
        if (message != null && !messages.contains(message)) {
            messages.add(message);
        }
    }
}
