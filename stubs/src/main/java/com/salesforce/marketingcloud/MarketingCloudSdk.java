/*
 * Stand-in for the marketing-cloud push SDK, which is not served. One SDK object, handed over at
 * once to whoever asks for it, holds the inbox (kept in memory) and the push manager that fills it.
 */
package com.salesforce.marketingcloud;

import com.salesforce.marketingcloud.messages.inbox.InboxMessageManager;
import com.salesforce.marketingcloud.messages.push.PushMessageManager;

public final class MarketingCloudSdk {

    /** Receives the SDK once it is ready. */
    public interface WhenReadyListener {
        void ready(MarketingCloudSdk sdk);
    }

    private static final MarketingCloudSdk INSTANCE = new MarketingCloudSdk();

    private final InboxMessageManager inboxMessageManager = new InboxMessageManager();
    private final PushMessageManager pushMessageManager = new PushMessageManager(inboxMessageManager);

    private MarketingCloudSdk() {
    }

    /** The SDK is always ready here, so the listener is called right away, on this thread. */
    public static void requestSdk(WhenReadyListener listener) {
        listener.ready(INSTANCE);
    }

    public InboxMessageManager getInboxMessageManager() {
        return inboxMessageManager;
    }

    public PushMessageManager getPushMessageManager() {
        return pushMessageManager;
    }
}
