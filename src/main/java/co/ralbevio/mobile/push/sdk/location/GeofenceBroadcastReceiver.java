/*
 * Receives geofence transition intents and drops any that are null, report an error or carry an
 * unsupported transition. For each triggering geofence it updates the shared GeofenceStateManager,
 * then sends a location event and a feedback broadcast. onReceive checks the event and passes the
 * triggering list to processGeofenceEvent. That method holds GeofenceStateManager.SYNC_OBJ for the
 * whole batch, so its state checks and updates cannot interleave with the manager's own locked
 * operations. A notification goes out only when no state is cached or the cached state differs
 * from the transition. getlocationApi supplies the location that is serialised into the broadcast
 * bundle.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.a_2;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import u3.c_2;
import u3.f_2;

@Instrumented
public class GeofenceBroadcastReceiver extends BroadcastReceiver implements SdkTags {

	private static final String TAG = "@Location.@Geofence.@BroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		Logger.d(TAG, "onReceive", "Loc", "Geo");

		f_2 geofencingEvent = f_2.a(intent);
		// A null intent and a null event both end processing here. The background-location check
		// below only adds a log line naming a likely cause on API 29 and later, where that
		// permission is granted separately.
		if ((intent == null) || (geofencingEvent == null)) {
			boolean bgPerm = true;
			if (Build.VERSION.SDK_INT >= 29) {
				if (a_2.a(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
					bgPerm = false;
				}
			}

			if (bgPerm == false) {
				Logger.d(TAG, "Background locations are not enabled", "Loc", "Geo");
			}

			Logger.d(TAG, "Geofence data is null " + intent, "Loc", "Geo");
			return;
		}

		// An event that reports an error is dropped, and its code is turned into readable text by
		// getErrorString for the log.
		if (geofencingEvent.e()) {
			Logger.e(TAG, "Failed to process geofence event: " + getErrorString(geofencingEvent.b()), "Loc", "Geo");
			return;
		}

		int transitionType = geofencingEvent.c();
		Logger.d(TAG, "received geofence event: " + transitionType, "Loc", "Geo");

		// Test that a valid transition was reported
		if ((transitionType != 1) && //geofence entry
				(transitionType != 2) && //geofence exit
				(transitionType != 4)) //geofence dwell
		{
			// Any other value, for example 3, is logged and ignored, because processGeofenceEvent
			// only has branches for 1, 2 and 4.
			Logger.v(TAG, "onHandleIntent: unhandled transition type: " + transitionType, "Loc", "Geo");
			return;
		}

		List<c_2> triggeringGeofences = geofencingEvent.d();
		Logger.v(TAG, "onHandleIntent: received geofences: " + createGeofencesRegionIdListString(triggeringGeofences), "Loc", "Geo");

		// A null or empty list leaves nothing to update, so processGeofenceEvent is not called.
		if ((triggeringGeofences != null) && !triggeringGeofences.isEmpty()) {
			processGeofenceEvent(context, transitionType, triggeringGeofences);
		}

	}

	/**
	 * Builds the log form of the ids: geofences "a" and "b" give "{a, b}", and null or empty input
	 * gives "{}". The first id is appended before the loop so that separators fall only between
	 * items.
	 */
	private String createGeofencesRegionIdListString(final List<c_2> triggeringGeofences) {
		StringBuilder builder = new StringBuilder();
		builder.append("{");
		if ((triggeringGeofences != null) && !triggeringGeofences.isEmpty()) {
			builder.append(triggeringGeofences.get(0).A());
			for (int i = 1; i < triggeringGeofences.size(); ++i) {
				builder.append(", ");
				builder.append(triggeringGeofences.get(i).A());
			}
		}
		builder.append("}");
		return builder.toString();
	}

	/**
	 * Updates the geofence states and broadcasts the corresponding location events.
	 */
	private void processGeofenceEvent(final Context context,
									  final int geofenceTransition,
									  final List<c_2> geofences) {
		// Holding the manager's monitor makes each state read and the setter that follows one
		// step. The setters lock SYNC_OBJ again, which works because Java monitors are reentrant.
		synchronized (GeofenceStateManager.SYNC_OBJ) {
			GeofenceStateManager geofenceStateManager = GeofenceStateManager.getInstance(context);
			for (c_2 triggeredGeofence : geofences) {
				String locId = triggeredGeofence.A();
				GeofenceState triggeredGeofenceState = geofenceStateManager.getGeofenceState(locId);

				String source = "geofence";
				boolean cognitive = false;
				// The "custom_" prefix is 7 characters long, so "custom_42" becomes "42" with
				// source "custom", and its location is then read from the custom-location store
				// instead of LocationManager.
				if (locId.startsWith("custom_")) {
					locId = locId.substring(7);
					source = "custom";
					cognitive = true;
				}

				try {
					if (geofenceTransition == 1) { //geofence entry
						// An entry is reported when no state is cached or the cached state is not
						// entered, so a repeated entry for an already-entered geofence sends
						// nothing.
						if ((triggeredGeofenceState == null) || !triggeredGeofenceState.isEntered()) {
							GeofenceStateManager.getInstance(context).setGeofenceEntered(locId, true);
							LocationEventsIntentService.sendLocationEvent(context, source, locId, "enter");

							LocationApi l = getlocationApi(context, locId, cognitive);
							Bundle bundle = new Bundle();
							// If serialisation throws, the state change and the location event
							// above have already happened; only this broadcast is skipped and the
							// loop goes on to the next geofence.
							JSONObject json = MceLocationJson.locationToJSON(l);
							bundle.putString("co.ralbevio.mobile.push.sdk.GEOFENCE", json.toString());
							MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.GEOFENCE_ENTRY, bundle, null);
						}
					} else if (geofenceTransition == 2) { //geofence exit
						// Exit uses the opposite test: with no cached state the exit is still
						// reported, but a geofence already marked not entered is skipped.
						if ((triggeredGeofenceState == null) || triggeredGeofenceState.isEntered()) {
							GeofenceStateManager.getInstance(context).setGeofenceEntered(locId, false);
							LocationEventsIntentService.sendLocationEvent(context, source, locId, "exit");

							LocationApi l = getlocationApi(context, locId, cognitive);
							Bundle bundle = new Bundle();
							JSONObject json = MceLocationJson.locationToJSON(l);
							bundle.putString("co.ralbevio.mobile.push.sdk.GEOFENCE", json.toString());
							MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.GEOFENCE_EXIT, bundle, null);
						}
					} else if (geofenceTransition == 4) { //geofence dwell
						// Dwell is reported once per visit, because setGeofenceEntered clears the
						// dwelled flag and so allows a new dwell after the next entry.
						if ((triggeredGeofenceState == null) || !triggeredGeofenceState.isDwelled()) {
							GeofenceStateManager.getInstance(context).setGeofenceDwelled(locId);
							LocationEventsIntentService.sendLocationEvent(context, source, locId, "dwell");

							LocationApi l = getlocationApi(context, locId, cognitive);
							Bundle bundle = new Bundle();
							JSONObject json = MceLocationJson.locationToJSON(l);
							bundle.putString("co.ralbevio.mobile.push.sdk.GEOFENCE", json.toString());
							MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.GEOFENCE_DWELL, bundle, null);
						}
					}

				} catch (JSONException e) {
					//I hope it will never happen...
				}

			}

		}
	}

	/**
	 * Custom ids are resolved through the custom-location access of
	 * CognitiveLocationDatabaseHelper, and all other ids through LocationManager.
	 */
	private LocationApi getlocationApi(final Context context, final String locId, final boolean cognitive) {
		LocationApi l;
		if (cognitive) {
			CognitiveLocationDatabaseHelper cognitiveLocationDatabaseHelper = CognitiveLocationDatabaseHelper.getInstance(context);
			l = cognitiveLocationDatabaseHelper.getCustomLocationAccess().getInstance(locId);
		} else {
			l = LocationManager.getLocation(context, locId);
		}
		// fall back to a placeholder geofence when the location is unknown
		if (l == null) {
			// Zero coordinates and -1 for the last two arguments still let locationToJSON build a
			// payload for an id whose location cannot be found.
			l = new MceGeofence(locId, 0.0f, 0.0f, -1, -1);
		}

		return l;
	}


	/**
	 * Turns the three known codes into log text; any other code, including 0, gives "Unknown
	 * error".
	 */
	public static String getErrorString(int errorCode) {
		switch (errorCode) {
			case 1000:
				return "Geofence not available";
			case 1001:
				return "Too many geofences";
			case 1002:
				return "Too many pending intents";
			default:
				return "Unknown error";
		}
	}
}
