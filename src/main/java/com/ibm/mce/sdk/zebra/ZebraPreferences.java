/*
 * Stores the registered client id in the SDK preferences and builds the URL that the registration
 * is sent to.
 */
package com.ibm.mce.sdk.zebra;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.api.MceSdk;
import com.ibm.mce.sdk.api.registration.RegistrationDetails;

public class ZebraPreferences extends Preferences {

	private static final String ZEBRA_CLIENT_ID_KEY = "zebraClientId";

	/** @exclude */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	public static String getZebraClientId(Context ctx) {
		// Returns null when no id has been stored or after it was cleared.
		return Preferences.getString(ctx, ZEBRA_CLIENT_ID_KEY, null);
	}

	public static void setZebraClientId(Context ctx, String cursor) {
		Preferences.setString(ctx, ZEBRA_CLIENT_ID_KEY, cursor);
	}

	/**
	 * Helper class to fill in the application key, user and channel to
	 * form a valid URL.
	 *
	 */
	static class ZebraRegistrationUrl extends MceServerUrl {

		static final String REGISTER_PART = "register";

		final String getZebraRegistrationUrl(Context ctx) {
			return getZebraRegistrationUrl(MceServerUrl.getBaseUrl(), ctx);
		}

		/**
		 * After the base URL, buildURL gets these segments in order: dla, 1.0, apps, the app key,
		 * users, the user id, channels, the channel id and register. The user and channel ids come
		 * from the current registration details.
		 */
		final String getZebraRegistrationUrl(String baseUrl, Context ctx){
			RegistrationDetails regDet = MceSdk.getRegistrationClient().getRegistrationDetails(ctx);

			// build url
			return buildURL(baseUrl, "dla", "1.0", "apps", MceSdk.getRegistrationClient().getAppKey(ctx), "users", regDet.getUserId(), "channels", regDet.getChannelId(), REGISTER_PART);
		}
	}

	// package access only
	static final ZebraRegistrationUrl URL = new ZebraRegistrationUrl();

}
