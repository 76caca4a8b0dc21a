/*
 * Keeps a persisted record of each geofence's state (active, set on device, entered, dwelled,
 * enter time), shared through a lazily created singleton. geofenceStates and geofenceIdToState
 * hold the same objects, and every add or remove updates both. Changes are persisted by save(),
 * which writes the whole list through LocationPreferences. The receiver records entries, exits and
 * dwells, and setGeofenceActive adds or removes states as geofences are registered. normalize
 * checks entered states against a fresh location and sends exits for geofences the device has
 * left. All mutators except setAllNotOnDevice lock SYNC_OBJ, which callers may also hold across
 * several calls.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.location.Location;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.cognitive.CognitiveLocationDatabaseHelper;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.location.cognitive.Place;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/*
The purpose of this class is to keep track of the states of each geofence, which can be viewed
as information on whether the device is in a geofence or not.

normalize() reconciles the cached geofence states with the stored active geofences
and the current location.
 */

public class GeofenceStateManager implements SdkTags {
	private static final String TAG = "@Location.$Geofence.@State";

	/**
	 * This monitor guards both collections. GeofenceBroadcastReceiver also locks it around a whole
	 * batch of transitions.
	 */
	public static final Object SYNC_OBJ = new Object();

	private static GeofenceStateManager instance = null;
	public Context context;
	/**
	 * Loaded from LocationPreferences when the singleton is built. Every add and remove must also
	 * update geofenceIdToState, which indexes the same objects by id for direct lookup.
	 */
	public List<GeofenceState> geofenceStates;
	public Map<String, GeofenceState> geofenceIdToState;

	private GeofenceStateManager(Context context) {
		this.context = context;
		geofenceStates = LocationPreferences.getGeofenceStates(context);
		geofenceIdToState = new HashMap<>();
		for (GeofenceState geofenceState : geofenceStates) {
			geofenceIdToState.put(geofenceState.getId(), geofenceState);
		}
		Logger.d(TAG, "Current geofences state: " + geofenceStates, "Loc", "Geo");
	}

	/**
	 * The first caller's context is stored for the singleton's lifetime and used for all later
	 * preference and database access; contexts passed later are ignored.
	 */
	public static synchronized GeofenceStateManager getInstance(Context context) {
		if (instance == null) {
			instance = new GeofenceStateManager(context);
		}
		return instance;
	}

	/**
	 * Writes the full list rather than only the changed entry, so each change rewrites every
	 * state.
	 */
	private void save() {
		LocationPreferences.setGeofenceStates(context, geofenceStates);
	}

	/**
	 * Marks all geofences in the cache as not set on the device
	 */
	public void setAllNotOnDevice() {
		for (GeofenceState geofenceState : geofenceStates) {
			geofenceState.setSetOnDevice(false);
		}
		Logger.d(TAG, "setAllNotOnDevice: " + geofenceStates, "Loc", "Geo");
		save();
	}

	/**
	 * Sets the isActive status to false for geofences in the cache
	 */
	public void deactivateAll() {
		synchronized (SYNC_OBJ) {
			for (GeofenceState geofenceState : geofenceStates) {
				geofenceState.setActive(false);
			}
			Logger.d(TAG, "setAllNotOnDevice: " + geofenceStates, "Loc", "Geo");
			save();
		}
	}

	/**
	 * Lookup uses the full id, including any "custom_" prefix, and returns null for an unknown id.
	 */
	public GeofenceState getGeofenceState(String geofenceId) {
		return geofenceIdToState.get(geofenceId);
	}

	/**
	 * Makes one pass over all states. Entered states whose centre is farther than their radius
	 * from currentLocation get an exit event; inactive ones are also dropped, while active ones
	 * are reset to not entered and not dwelled.
	 */
	public void normalize(Location currentLocation) {
		synchronized (SYNC_OBJ) {
			List<GeofenceState> allToRemove = new LinkedList<>();
			List<GeofenceState> allToSendExit = new LinkedList<>();
			boolean save = false;
			LocationPreferences.LocationsState storedLocationsState = LocationPreferences.getCurrentLocationsState(context);
			Logger.d(TAG, "Normalize start: " + storedLocationsState + " , " + geofenceStates, "Loc", "Geo");
			for (GeofenceState geofenceState : geofenceStates) {
				// Reactivation runs before the active check, so a geofence found again in the
				// stored active ids is treated as active in the same pass.
				if (!geofenceState.isActive() && storedLocationsState.getActiveGeofenceIds().contains(geofenceState.getId())) {
					geofenceState.setActive(true);
					Logger.d(TAG, "Reactivating geofence " + geofenceState, "Loc", "Geo");
					save = true;
				}
				if (!geofenceState.isActive()) {
					if (geofenceState.isEntered()) {
						Location geofenceLocation = new Location("");
						geofenceLocation.setLatitude(geofenceState.getLatitude());
						geofenceLocation.setLongitude(geofenceState.getLongitude());
						// Example: a centre 150 from currentLocation with radius 100 counts as
						// exited, but at exactly 100 it stays entered because the test is strictly
						// greater. An inactive entered geofence the device is still inside is
						// kept, so its exit can be reported on a later pass.
						if (geofenceLocation.distanceTo(currentLocation) > geofenceState.getRadius()) {
							Logger.d(TAG, "Entered geofence not active and exited " + geofenceState.getId(), "Loc", "Geo");
							allToSendExit.add(geofenceState);
							Logger.d(TAG, "Removing deactivated geofence " + geofenceState.getId(), "Loc", "Geo");
							allToRemove.add(geofenceState);
						}
					}
				} else {
					if (geofenceState.isEntered()) {
						Location geofenceLocation = new Location("");
						geofenceLocation.setLatitude(geofenceState.getLatitude());
						geofenceLocation.setLongitude(geofenceState.getLongitude());
						if (geofenceLocation.distanceTo(currentLocation) > geofenceState.getRadius()) {
							Logger.d(TAG, "Entered geofence active and exited " + geofenceState.getId(), "Loc", "Geo");
							allToSendExit.add(geofenceState);
							geofenceState.setEntered(false);
							geofenceState.setDwelled(false);
							save = true;
						}
					}
				}
			}

			//remove everything that should be removed
			if (!allToRemove.isEmpty()) {
				// Removal waits until after the loop, because removing from geofenceStates while
				// iterating over it would throw ConcurrentModificationException.
				for (GeofenceState g : allToRemove) {
					geofenceStates.remove(g);
					geofenceIdToState.remove(g.getId());
				}
				save = true;
			}

			if (!allToSendExit.isEmpty()) {
				for (GeofenceState g : allToSendExit) {
					String locId = g.getId();
					String source = "geofence";
					// Applies the same prefix rule as the receiver: "custom_42" is reported as id
					// "42" with source "custom".
					if (locId.startsWith("custom_")) {
						locId = locId.substring(7);
						source = "custom";
					}
					LocationEventsIntentService.sendLocationEvent(context, source, locId, "exit");
				}

			}

			//persist the changed states
			if (save) {
				save();
			}
			Logger.d(TAG, "After normalize: " + geofenceStates, "Loc", "Geo");

		}
	}

	/**
	 * When active is true, a missing state is built from the stored location data with its three
	 * boolean arguments false, then marked active and given the on-device flag; an existing state
	 * keeps its entered and dwelled flags. When active is false, the state is dropped and an exit
	 * is sent if it was entered.
	 */
	public void setGeofenceActive(String geofenceId, boolean active, boolean isOnDevice) {
		synchronized (SYNC_OBJ) {
			GeofenceState g = geofenceIdToState.get(geofenceId);
			Logger.d(TAG, "Setting geofence active " + g + " (" + active + ")", "Loc", "Geo");
			if (active) {
				//add or modify it
				if (g == null) {
					// A custom id takes its centre from the Place that the custom location
					// references, and its radius and dwell time from the custom location itself.
					// Any other id must resolve to an MceGeofence through LocationManager for the
					// cast to succeed.
					if (geofenceId.startsWith("custom_")) {
						String customId = geofenceId.substring(7);
						CognitiveLocationDatabaseHelper cognitiveLocationDatabaseHelper = CognitiveLocationDatabaseHelper.getInstance(context);
						CustomLocation customLocation = cognitiveLocationDatabaseHelper.getCustomLocationAccess().getInstance(customId);
						Place place = cognitiveLocationDatabaseHelper.getPlaceAccess().getPlaceById(customLocation.getPlaceId());
						g = new GeofenceState(geofenceId, place.getCenterLatitude(), place.getCenterLongitude(), customLocation.getRadius(), customLocation.getDwellTime(), false, false, false);
					} else {
						MceGeofence mceGeofence = (MceGeofence) LocationManager.getLocation(context, geofenceId);
						g = new GeofenceState(mceGeofence.getId(), mceGeofence.getLatitude(), mceGeofence.getLongitude(), mceGeofence.getRadius(), mceGeofence.getDwellTime(), false, false, false);
					}
					geofenceStates.add(g);
					geofenceIdToState.put(geofenceId, g);
				}
				g.setActive(true);
				g.setSetOnDevice(isOnDevice);
				save();
			} else {
				//remove it
				if (g != null) {
					geofenceStates.remove(g);
					geofenceIdToState.remove(geofenceId);
					save();
					// The exit event is sent after save(), so the persisted list no longer holds
					// the removed state.
					if (g.isEntered()) {
						String locId = g.getId();
						String source = "geofence";
						if (locId.startsWith("custom_")) {
							locId = locId.substring(7);
							source = "custom";
						}
						LocationEventsIntentService.sendLocationEvent(context, source, locId, "exit");
					}
				}
			}
		}
	}

	/**
	 * An unknown id changes nothing and triggers no save.
	 */
	public void setGeofenceDwelled(String geofenceId) {
		synchronized (SYNC_OBJ) {
			GeofenceState g = geofenceIdToState.get(geofenceId);
			Logger.d(TAG, "Setting geofence dwelled " + g, "Loc", "Geo");
			if (g != null) {
				g.setDwelled(true);
				save();
			}
		}
	}

	public void setGeofenceEntered(String geofenceId, boolean entered) {
		synchronized (SYNC_OBJ) {
			GeofenceState g = geofenceIdToState.get(geofenceId);
			Logger.d(TAG, "Setting geofence entered " + g + " (" + entered + ")", "Loc", "Geo");
			if (g != null) {
				g.setEntered(entered);
				// Entering stores the current time and exiting stores -1. The dwelled flag is
				// cleared in both cases, so each new visit can report its own dwell.
				g.setEnterTime(entered ? System.currentTimeMillis() : -1L);
				g.setDwelled(false);
				save();
			}
		}
	}
}
