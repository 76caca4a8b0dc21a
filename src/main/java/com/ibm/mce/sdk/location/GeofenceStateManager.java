package com.ibm.mce.sdk.location;

import android.content.Context;
import android.location.Location;

import com.ibm.mce.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.location.cognitive.Place;
import com.ibm.mce.sdk.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * This class is responsible for managing the state of all the geofences.  The state of a geofence should be managed as
 * the geofence events come in.  This class provides helper functions to manage that data accordingly.
 */
public class GeofenceStateManager {

    private static final String TAG = "@Location.$Geofence.@State";

	/**
	 * Shared lock for all state changes, also taken by GeofenceIntentService. geofenceStates and
	 * geofenceIdToState must only change together under it.
	 */
	public static final Object SYNC_OBJ = new Object();
	
	public Context context;
	public List<GeofenceState> geofenceStates;
	/**
	 * Index over geofenceStates by id. Every add or remove on the list must be mirrored here.
	 */
	public Map<String, GeofenceState> geofenceIdToState;
	
	private static GeofenceStateManager instance = null;

	private GeofenceStateManager(Context context) {
		this.context = context;
		geofenceStates = LocationPreferences.getGeofenceStates(context);
		geofenceIdToState = new HashMap<String, GeofenceState>();
		// If the stored list holds two states with the same id, the later one wins in the map.
		for (GeofenceState geofenceState : geofenceStates) {
			geofenceIdToState.put(geofenceState.getId(), geofenceState);
		}
		Logger.d(TAG, "Current geofences state: " + geofenceStates);
	}
	
	/**
	 * The context from the first call is kept for all later saves, and later arguments are
	 * ignored.
	 */
	public static synchronized GeofenceStateManager getInstance(Context context) {
		if (instance == null) {
			instance = new GeofenceStateManager(context);
		}
		return instance;
	}
	
	/**
	 * Rewrites the whole list each time, not just the changed entry.
	 */
	private void save() {
		LocationPreferences.setGeofenceStates(context, geofenceStates);
	}
	
	/**
	 * Marks every geofence state as inactive and saves the result.
	 */
	public void deactivateAll() {
		synchronized (SYNC_OBJ) {
			// Entered flags are kept, so normalize() can still report exits for these fences later.
			for (GeofenceState geofenceState : geofenceStates) {
				geofenceState.setActive(false);
			}
			Logger.d(TAG, "Deactivate all: " + geofenceStates);
			save();
		}
	}
	
	public GeofenceState getGeofenceState(String geofenceId) {
		return geofenceIdToState.get(geofenceId);
	}
	
	/**
	 * Compares the entered geofences with the current location.  Entered geofences that the location is now
	 * outside of are considered exited, and inactive ones among them are removed.
	 * 
	 * @param currentLocation the current device location
	 */
	public void normalize(Location currentLocation) {
		synchronized (SYNC_OBJ) {
			// Handle deactivations geofences.  This includes setting geofences to inactive and deleting geofences.
			List<GeofenceState> modifiedGeofences = new LinkedList<GeofenceState>();
			List<GeofenceState> exitedGeofences = new LinkedList<GeofenceState>();
			boolean modifiedGeofenceList = false;
			// Removals are collected and applied after the loop, because removing from
			// geofenceStates while iterating it would throw ConcurrentModificationException.
			for (GeofenceState geofence : geofenceStates) {
				// Loop through, if the geofence is no longer active, and it is in the entered state,
				// then we will consider the geofence to be exited.
				if (!geofence.isActive()) {
					// Inactive fences that are not entered, or still contain the location, stay in
					// the list. An inactive entered fence is removed only once the location is
					// outside it.
					if (geofence.isEntered()) {
						Location loc = new Location("");
						loc.setLatitude(geofence.getLatitude());
						loc.setLongitude(geofence.getLongitude());
						// Distance in metres from the fence centre versus getRadius(). For
						// example, 120 m from a centre with radius 100 counts as exited.
						if (loc.distanceTo(currentLocation) > geofence.getRadius()) {
							Logger.d(TAG, "Entered geofence not active and exited " + geofence.getId());
							exitedGeofences.add(geofence);
							
							Logger.d(TAG, "Removing deactivated geofence " + geofence.getId());
							modifiedGeofences.add(geofence);
						}
					}
					continue;
				}
				
				// The only event we want to discover from here is the exit event if the state is currently 
				// considered entered.  All other change in state will be handled by the geofence events.
				if (geofence.isEntered()) {
					// Active fences are kept, but their entered and dwelled flags are reset so the
					// next enter event is reported again.
					Location loc = new Location("");
					loc.setLatitude(geofence.getLatitude());
					loc.setLongitude(geofence.getLongitude());
					if (loc.distanceTo(currentLocation) > geofence.getRadius()) {
						Logger.d(TAG, "Entered geofence active and exited " + geofence.getId());
						exitedGeofences.add(geofence);
						
						// reset the state information
						geofence.setEntered(false);
						geofence.setDwelled(false);
						modifiedGeofenceList = true;
					}
				}
			}
			
			// Both collections are updated together to keep the map in step with the list.
			if (!modifiedGeofences.isEmpty()) {
				for (GeofenceState modified : modifiedGeofences) {
					geofenceStates.remove(modified);
					geofenceIdToState.remove(modified.getId());
				}
				modifiedGeofenceList = true;
			}
			
			// Send the exit location events out into the wild.
			if (!exitedGeofences.isEmpty()) {
				for (GeofenceState state : exitedGeofences) {
					String type = "geofence";
					String sendId = state.getId();
					// Same prefix rule as the intent service: "custom_42" is sent as "42" with
					// type "custom".
					if (sendId.startsWith("custom_")) {
						sendId = sendId.substring(7);
						type = "custom";
					}
					LocationEventsIntentService.sendLocationEvent(context, type, sendId, "exit");
				}
			}
			
			// Only save if there were modified geofences.
			if(modifiedGeofenceList) {
				save();
			}
		}
	}
	
	public void setGeofenceActive(String geofenceId, boolean active) {
		synchronized (SYNC_OBJ) {
			// The lookup uses the id as passed, including any "custom_" prefix.
			GeofenceState state = geofenceIdToState.get(geofenceId);
			Logger.d(TAG, "Setting geofence active " + state + " (" + active + ")");
			if (active) {
				if (state == null) {
					
					// We should have all the information that we need to create a geofence based on the geofenceId
					if (geofenceId.startsWith("custom_")) {
						// This is a custom location, and we need to retrieve the information that we need to create 
						// the state.
						String locId = geofenceId.substring(7);
						// Custom fences take their centre from the linked place and their radius
						// and dwell time from the custom location.
						CognitiveLocationDatabaseHelper dbHelper = CognitiveLocationDatabaseHelper.getInstance(context);
						CustomLocation cl = dbHelper.getCustomLocationAccess().getInstance(locId);
						Place place = dbHelper.getPlaceAccess().getPlaceById(cl.getPlaceId());
						state = new GeofenceState(geofenceId, place.getCenterLatitude(), place.getCenterLongitude(), cl.getRadius(), cl.getDwellTime(), false, false, false);
					} else {
						// This should be a geofence and we can get all the info we need from the geofence in the database
						MceGeofence outbc = (MceGeofence)LocationManager.getLocation(context, geofenceId);
						state = new GeofenceState(outbc.getId(), outbc.getLatitude(), outbc.getLongitude(), outbc.getRadius(), outbc.getDwellTime(), false, false, false);
					}

					// A new state starts with its trailing flags false and is then marked active
					// below.
					geofenceStates.add(state);
					geofenceIdToState.put(geofenceId, state);
				}
				state.setActive(true);
				save();
			} else {
				// Deactivating an unknown id does nothing and saves nothing.
				if (state != null) {
					geofenceStates.remove(state);
					geofenceIdToState.remove(geofenceId);
					// Saved before the exit event is sent. The exit is sent only if the fence was
					// entered.
					save();
					
					// Send the exit location event out into the wild.
					if (state.isEntered()) {
						String type = "geofence";
						String sendId = state.getId();
						if (sendId.startsWith("custom_")) {
							sendId = sendId.substring(7);
							type = "custom";
						}
						LocationEventsIntentService.sendLocationEvent(context, type, sendId, "exit");
					}
				}
			}
		}
	}
	
	public void setGeofenceDwelled(String geofenceId) {
		synchronized (SYNC_OBJ) {
			// Unknown ids are ignored and nothing is saved.
			GeofenceState state = geofenceIdToState.get(geofenceId);
			Logger.d(TAG, "Setting geofence dwelled " + state);
			if (state != null) {
				state.setDwelled(true);
				save();
			}
		}
	}
	
	public void setGeofenceEntered(String geofenceId, boolean entered) {
		synchronized (SYNC_OBJ) {
			GeofenceState state = geofenceIdToState.get(geofenceId);
			Logger.d(TAG, "Setting geofence entered " + state + " (" + entered + ")");
			if (state != null) {
				state.setEntered(entered);
				// Clearing dwelled on both enter and exit lets a dwell be reported once per stay.
				state.setDwelled(false);
				save();
			}
		}
	}
	
}
