/*
 * Stand-in for the marketing-cloud push SDK, which is not served: the umbrella SDK object that
 * hands its push module (the marketing-cloud SDK) to the code that forwards Firebase messages and
 * tokens.
 */
package com.salesforce.marketingcloud.sfmcsdk;

import com.salesforce.marketingcloud.MarketingCloudSdk;

public final class SFMCSdk {

    /** Receives the SDK once it is ready. */
    public interface SFMCSdkReadyListener {
        void ready(SFMCSdk sdk);
    }

    /** Receives the push module once it is ready. */
    public interface PushModuleReadyListener {
        void ready(MarketingCloudSdk module);
    }

    private static final SFMCSdk INSTANCE = new SFMCSdk();

    private SFMCSdk() {
    }

    /** The SDK is always ready here, so the listener is called right away, on this thread. */
    public static void requestSdk(SFMCSdkReadyListener listener) {
        listener.ready(INSTANCE);
    }

    /** Hands over the push module, right away. */
    public void mp(PushModuleReadyListener listener) {
        MarketingCloudSdk.requestSdk(listener::ready);
    }
}
