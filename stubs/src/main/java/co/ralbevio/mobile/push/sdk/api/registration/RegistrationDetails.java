/*
 * Stand-in for the push SDK (not served): the device's registration with the push service; the
 * same as the SDK's other package name holds.
 */
package co.ralbevio.mobile.push.sdk.api.registration;

public final class RegistrationDetails extends com.ibm.mce.sdk.api.registration.RegistrationDetails {

    public RegistrationDetails(String channelId, String userId, String pushToken) {
        super(channelId, userId, pushToken);
    }
}
