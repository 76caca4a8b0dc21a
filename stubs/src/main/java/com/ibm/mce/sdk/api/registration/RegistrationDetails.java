/*
 * Stand-in for the push SDK (not served): the device's registration with the push service: its
 * channel and user ids and its push token.
 */
package com.ibm.mce.sdk.api.registration;

public class RegistrationDetails {

    private final String channelId;
    private final String userId;
    private final String pushToken;

    public RegistrationDetails(String channelId, String userId, String pushToken) {
        this.channelId = channelId;
        this.userId = userId;
        this.pushToken = pushToken;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getPushToken() {
        return pushToken;
    }
}
