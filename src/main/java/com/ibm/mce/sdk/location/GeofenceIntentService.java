package com.ibm.mce.sdk.location;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.ibm.mce.sdk.api.Constants;
import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.util.Logger;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.List;

import org.json.JSONException;

/**
 * Location Services pushes intents to the application with this
 * handler class to identify the event that just took place based on
 * geofence entry, dwell, and exit events.
 */
public class GeofenceIntentService extends IntentService {

    private static final String TAG = "@Location.@Geofence.@IntentService";

    
    /**
     * Constructs the GeofenceIntentService
     */
    public GeofenceIntentService() {
        // IntentService uses this name for its worker thread; it has no effect on which intents
        // are delivered.
        super("GeofenceIntentService");
    }
	
    /**
     * Builds a log-only summary of the triggered ids, e.g. ids "a" and "b" give "{a, b}".
     */
    private String createGeofencesRegionIdListString(List<Geofence> geofences)
    {
    	StringBuilder str = new StringBuilder();
    	str.append("{");
    	// A null or empty list yields "{}" rather than failing, so the log line before the
    	// emptiness check always works.
    	if (geofences != null && !geofences.isEmpty()) {
    		str.append(geofences.get(0).getRequestId());
    		for(int i=1; i<geofences.size(); i++) {
    			str.append(", ");
    			str.append(geofences.get(i).getRequestId());
    		}
    	}
    	str.append("}");
    	return str.toString();
    }
    
    /**
     * Looks up the location to attach to a feedback broadcast. Custom ids come from the custom
     * location table and others from LocationManager.
     */
    private LocationApi getlocationApi(String locId, boolean isCustom) {
        LocationApi locApi = null;
        if (isCustom) {
            locApi = CognitiveLocationDatabaseHelper.getInstance(getApplicationContext()).getCustomLocationAccess().getInstance(locId);
        } else {
            locApi = LocationManager.getLocation(getApplicationContext(), locId);
        }
        // Unknown ids still get a location object, built from the id with zero and -1 values, so
        // the JSON broadcast is always sent.
        if (locApi == null) {
            locApi = new MceGeofence(locId, 0.0F, 0.0F, -1, -1);
        }
        return locApi;
    }
    
    /**
     * Called when a new geofence transition is received by this IntentService.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
    	// Add a check for location being enabled.  If the location is not enabled, then this intent service is not "supposed"
    	// to be running, so we will just return.  We want to check here to make sure that we never respond to 
    	// a fence we are not controlling.
    	Context context = getApplicationContext();
    	// Returns before any state is read or written, so fence events are ignored entirely while
    	// locations are disabled.
    	if (!LocationPreferences.isEnableLocations(context)) {
			return;
		}
    	Logger.d(TAG, "onHandleIntent: event received.");
    	
        // Get the location transition type and the geofence trigger.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // When this check is true, only the a() value is logged and the event goes no further.
        if (geofencingEvent.hasError()) {
            Logger.e(TAG, "Location Services error: " + Integer.toString(geofencingEvent.getErrorCode()));
            return;
        }
        
        // Grab the transition type (1 = enter, 2 = exit, 4 = dwell).
        int transitionType = geofencingEvent.getGeofenceTransition();
        Logger.v(TAG, "onHandleIntent: receive transition type: " + transitionType);
        
        if (transitionType == 1 ||
        	transitionType == 2 ||
        	transitionType == 4)
        {
        	// Get the geofence that triggered the transition.  This service should only be running
        	// when geofences are being controlled, so all transitions should be acknowledged.
        	final List<Geofence> triggeredGeofences = geofencingEvent.getTriggeringGeofences();
        	Logger.v(TAG, "onHandleIntent: received geofences: " + createGeofencesRegionIdListString(triggeredGeofences));
        	if(triggeredGeofences != null && !triggeredGeofences.isEmpty() )
        	{
        		// The state updates and broadcasts run on a separate thread, so onHandleIntent
        		// returns before they finish. SYNC_OBJ orders this work against normalize() and
        		// the setGeofence* calls.
        		new Thread(new Runnable() {
        			@Override
        			public void run() {
        				// Check all fences to see how the state should be set.
        				synchronized (GeofenceStateManager.SYNC_OBJ) {
        					// The set* calls below take SYNC_OBJ again. This works because Java
        					// monitors are reentrant.
        					GeofenceStateManager geofenceStateManager = GeofenceStateManager.getInstance(getApplicationContext());
        					for (Geofence bgf : triggeredGeofences) {
        						// State is keyed by the full id, including any "custom_" prefix.
        						// Events and location lookups use the stripped id.
        						GeofenceState sgf = geofenceStateManager.getGeofenceState(bgf.getRequestId());
        						String sendId = bgf.getRequestId();
        						String type = "geofence";
        						boolean useCognitiveLocation = false;
        						// Strips the 7-character prefix, e.g. "custom_42" gives sendId
        						// "42" and type "custom".
        						if (sendId.startsWith("custom_")) {
        							sendId = sendId.substring(7);
        							type = "custom";
        							useCognitiveLocation = true;
        						}
		        				// Enter is reported only if the fence is not already entered. A
		        				// fence with no stored state is always reported, and its state
		        				// update then does nothing.
		        				if (transitionType == 1) {
		        					// Check if the enter event has already been delivered.
		        					if (sgf == null || !sgf.isEntered()) {
		        						// Mark the fence as entered.
		        						geofenceStateManager.setGeofenceEntered(bgf.getRequestId(), true);
		        						
		        						// Send the message
		        						LocationEventsIntentService.sendLocationEvent(
		        							getApplicationContext(), type, sendId, "enter");
		        						
		        						// Broadcast to the message listener
			        					try {
			        						// Uses the stripped id, so custom lookups key on the
			        						// location id without the prefix.
			        						LocationApi feedbackLocation = getlocationApi(sendId, useCognitiveLocation);
											Bundle bundle = new Bundle();
											bundle.putString("com.ibm.mce.sdk.GEOFENCE", JSONObjectInstrumentation.toString(MceLocationJson.locationToJSON(feedbackLocation)));
											DeliveryChannel.broadcastFeedback(
											        getApplicationContext(),
											        Constants.Feedback.BroadcastAction.GEOFENCE_ENTRY,
											        bundle,
											        null);
		        						} catch (JSONException e) {
		        							// This should not ever happen
		        						}
		        					}
		        				}
		        				else if (transitionType == 2) {
		        					// Check if the exit event has already been delivered.
		        					if (sgf == null || sgf.isEntered()) {
		        						// Mark the fence as exited.
		        						geofenceStateManager.setGeofenceEntered(bgf.getRequestId(), false);
		        						
		        						// Send the message
		        						LocationEventsIntentService.sendLocationEvent(
		        								getApplicationContext(), type, sendId, "exit");
		        						
		        						// Broadcast to the message listener
			        					try {
			        						LocationApi feedbackLocation = getlocationApi(sendId, useCognitiveLocation);
											Bundle bundle = new Bundle();
											bundle.putString("com.ibm.mce.sdk.GEOFENCE", JSONObjectInstrumentation.toString(MceLocationJson.locationToJSON(feedbackLocation)));
											DeliveryChannel.broadcastFeedback(
											        getApplicationContext(),
											        Constants.Feedback.BroadcastAction.GEOFENCE_EXIT,
											        bundle,
											        null);
		        						} catch (JSONException e) {
		        							// This should not ever happen
		        						}
		        					}
								}
		        				else /* dwell */ {
		        					// Dwell is reported once per stay, because entering or exiting
		        					// clears the dwelled flag.
		        					if (sgf == null || !sgf.isDwelled()) {
		        						// Mark the fence as dwelled.
		        						geofenceStateManager.setGeofenceDwelled(bgf.getRequestId());
		        						
		        						// Send the message
		        						LocationEventsIntentService.sendLocationEvent(
		        								getApplicationContext(), type, sendId, "dwell");
		        						
		        						// Broadcast to the message listener
			        					try {
			        						LocationApi feedbackLocation = getlocationApi(sendId, useCognitiveLocation);
											Bundle bundle = new Bundle();
											bundle.putString("com.ibm.mce.sdk.GEOFENCE", JSONObjectInstrumentation.toString(MceLocationJson.locationToJSON(feedbackLocation)));
											DeliveryChannel.broadcastFeedback(
											        getApplicationContext(),
											        Constants.Feedback.BroadcastAction.GEOFENCE_DWELL,
											        bundle,
											        null);
		        						} catch (JSONException e) {
		        							// This should not ever happen
		        						}
		        					}
		        				}
        					}
        				}
        			}
        		}).start();
        	}
        } else {
        	// Log the error.
        	Logger.v(TAG, "onHandleIntent: unhandled transition type: " + transitionType);
        }		
    }
    
}
