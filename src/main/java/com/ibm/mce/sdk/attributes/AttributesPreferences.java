/*
 * Builds server URLs for attribute requests using the shared MceServerUrl helpers, reached through
 * the package-visible singleton URL. Each builder fetches the registration details and app key
 * from the registration client at call time. The result therefore reflects whichever user and
 * channel are registered when it is built.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;

public class AttributesPreferences extends Preferences {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	static class AttributesUrl extends MceServerUrl {
		static final String ATTRIBUTES_PART = "attributes";

		final String getChannelAttributesUrl(Context context) {
			return getChannelAttributesUrl(getBaseUrl(), context);
		}

		/**
		 * Segments go to buildURL in this order: base, 3.0, apps, app key, users, user id,
		 * channels, channel id, attributes. A channel's attributes path is therefore nested under
		 * its user.
		 */
		final String getChannelAttributesUrl(String baseUrl, Context context) {
			RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId(), ATTRIBUTES_PART);
		}

		/**
		 * The overloads without a base pass getBaseUrl(), while the two-argument forms let a
		 * caller supply another base for the same path.
		 */
		final String getUserAttributesUrl(Context context) {
			return getUserAttributesUrl(getBaseUrl(), context);
		}

		/**
		 * Follows the same path as the channel form but stops after the user id, addressing the
		 * user's attributes rather than a single channel's.
		 */
		final String getUserAttributesUrl(String baseUrl, Context context) {
			RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", registrationDetails.getUserId(), ATTRIBUTES_PART);
		}
	}

	static final AttributesUrl URL = new AttributesUrl();
}
