/*
 * Stand-in for the push SDK's entry point (not served): its registration client, which keeps the
 * device's registration in the app's preferences.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

public final class MceSdk {

    private static final RegistrationClient REGISTRATION = new RegistrationClient();

    private MceSdk() {
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION;
    }

    /** The device's registration, kept in the preferences "mce_registration". */
    public static final class RegistrationClient {

        private RegistrationClient() {
        }

        private static SharedPreferences prefs(Context context) {
            return context.getApplicationContext().getSharedPreferences("mce_registration", Context.MODE_PRIVATE);
        }

        public RegistrationDetails getRegistrationDetails(Context context) {
            SharedPreferences p = prefs(context);
            return new RegistrationDetails(p.getString("channelId", null), p.getString("userId", null), p.getString("pushToken", null));
        }

        /** Stores the registration that the push service gave. */
        public void setRegistrationDetails(Context context, RegistrationDetails details) {
            prefs(context).edit().putString("channelId", details.getChannelId()).putString("userId", details.getUserId())
                    .putString("pushToken", details.getPushToken()).apply();
        }
    }
}
