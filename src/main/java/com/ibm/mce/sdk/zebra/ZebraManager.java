/*
 * Keeps the server registration in line with the client id that MPactClient reports. That id is
 * compared with the one stored in preferences. shouldUpdateZebraClientId only reports whether the
 * two differ, while updateZebraClientId sends the new id, or an empty one when the id has gone,
 * and stores it only after the server accepts. registerZebraClientId makes the HTTP call,
 * including its single PUT retry.
 */
package com.ibm.mce.sdk.zebra;

import android.content.Context;

import com.ibm.mce.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;
import com.zebra.mpact.mpactclient.MPactClient;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class ZebraManager {

	private static final String TAG = "ZebraManager";

	public static final String ZEBRA_CLIENT_KEY = "ZebraClientId";

	/** @exclude */
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	/**
	 * Sends type zebra and a deviceId to the registration URL, with a null id sent as an empty
	 * string, and update picks PUT over POST. A reply counts as success if its code is 200, 202 or
	 * 204 or its message is SUCCESS. A POST refused with 400 is retried once as PUT. Any other
	 * failure, a JSONException or an IOException returns false.
	 */
	private static boolean registerZebraClientId(Context context,
			String zebraClientId, boolean update) {
		try {
			JSONObject payload = new JSONObject();
			payload.put("type", "zebra");
			payload.put("deviceId", zebraClientId == null ? "" : zebraClientId);

			// send it to the registration url
			String url = ZebraPreferences.URL.getZebraRegistrationUrl(context);
			Logger.v(TAG, "Zebra registration using url: " + url + " and payload: " + payload);
			HttpHelper.Response response = null;
			if (update) {
				response = HttpHelper.putJson(url, JSONObjectInstrumentation.toString(payload));
			} else {
				response = HttpHelper.postJson(url, JSONObjectInstrumentation.toString(payload));
			}
			if (!(response.getHttpResponseCode() == 200 || response.getHttpResponseCode() == 202 || response.getHttpResponseCode() == 204 || response.getResponseMessage().equalsIgnoreCase("SUCCESS"))) {
				if (update) return false;
				if (response.getHttpResponseCode() == 400) {
					// try put once
					HttpHelper.Response retryResponse = HttpHelper.putJson(url, JSONObjectInstrumentation.toString(payload));
					if (!(retryResponse.getHttpResponseCode() == 200 || retryResponse.getHttpResponseCode() == 202 || retryResponse.getHttpResponseCode() == 204 || retryResponse.getResponseMessage().equalsIgnoreCase("SUCCESS")))
						return false;
				}
				else {
					return false;
				}
			}

			return true;
		} catch (JSONException e) {
			// do nothing
		} catch (IOException e) {
			Logger.d(TAG, "Zebra registration failed", e);
		}
		return false;
	}

	/**
	 * True when the reported and stored ids differ, counting null on only one side. For example,
	 * stored null with reported abc gives true, while both null gives false.
	 */
	public static boolean shouldUpdateZebraClientId(Context context) {
		String actualClientId = MPactClient.getInstanceForApplication(context).getClientID();
		String zebraClientId = ZebraPreferences.getZebraClientId(context);
		if (actualClientId != null) {
			if (!actualClientId.equals(zebraClientId))
				return true;
		}
		else {
			if (zebraClientId != null)
				return true;
		}
		return false;
	}

	/**
	 * Returns true with no request when nothing changed. A new id is sent by PUT if one was stored
	 * and by POST if not, and a vanished id is sent by POST as empty. The stored id is replaced,
	 * or cleared to null, only after a successful call, so after a failure
	 * shouldUpdateZebraClientId stays true and a later call tries again.
	 */
	public static boolean updateZebraClientId(Context context) {
		boolean result = true;
		String actualClientId = MPactClient.getInstanceForApplication(context).getClientID();
		String zebraClientId = ZebraPreferences.getZebraClientId(context);
		if (actualClientId != null) {
			// check that the clientId is different from the stored clientId
			if (actualClientId.equals(zebraClientId))
				return true;
			// register the new clientId
			result = registerZebraClientId(context, actualClientId, zebraClientId != null);
			if (!result)
				return result;

		}
		else {
			if (zebraClientId == null)
				return true;
			actualClientId = null;
			// register the removal of the clientId
			result = registerZebraClientId(context, actualClientId, false);
			if (!result)
				return result;
		}
		// store clientId
		ZebraPreferences.setZebraClientId(context, actualClientId);

		return result;
	}

}
