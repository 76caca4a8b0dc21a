/*
 * Builds the events endpoint URL with the MceServerUrl helpers, reached through the
 * package-visible singleton URL. It uses registration details and the app key fetched from the
 * registration client on each call.
 */
package com.ibm.mce.sdk.events;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;

public class EventsPreferences extends Preferences {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	static class EventsUrl extends MceServerUrl {
		static final String EVENTS_PART = "events";
		
		final String getEventsUrl(Context context) {
			return getEventsUrl(getBaseUrl(), context);
		}

		/**
		 * Unlike the attribute URLs, events comes directly after the app key. The segments are:
		 * base, 3.0, apps, app key, events, users, user id, channels, channel id.
		 */
		final String getEventsUrl(String baseUrl, Context context) {
			RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), EVENTS_PART, "users", registrationDetails.getUserId(), "channels", registrationDetails.getChannelId());
		}
	}

	static final EventsUrl URL = new EventsUrl();
}
