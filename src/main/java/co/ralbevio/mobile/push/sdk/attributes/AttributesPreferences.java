/*
 * Builds the server URLs for user and channel attribute requests from the registration's app key,
 * user id and channel id.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.MceServerUrl;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

public class AttributesPreferences extends Preferences {

    /**
     * Single shared builder; AttributesManager uses its Context-only methods.
     */
    static final AttributesUrl URL = new AttributesUrl();

    static class AttributesUrl extends MceServerUrl {
        static final String ATTRIBUTES_PART = "attributes";

        /**
         * Passes the base and the segments 3.0, apps, app key, users, user id, channels, channel
         * id and attributes to buildURL in that order; the user URL below uses the same list
         * without the two channel segments.
         */
        final String getChannelAttributesUrl(String base, Context context) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(base, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", details.getUserId(), "channels", details.getChannelId(), ATTRIBUTES_PART);
        }

        final String getUserAttributesUrl(String base, Context context) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(base, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", details.getUserId(), ATTRIBUTES_PART);
        }

        /**
         * The Context-only overloads take getBaseUrl() as the base.
         */
        final String getChannelAttributesUrl(Context context) {
            return getChannelAttributesUrl(getBaseUrl(), context);
        }

        final String getUserAttributesUrl(Context context) {
            return getUserAttributesUrl(getBaseUrl(), context);
        }
    }


}
