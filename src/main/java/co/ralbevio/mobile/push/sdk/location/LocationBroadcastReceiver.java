/*
 * Receives fused location updates through a broadcast PendingIntent and acts on the last fix in
 * each result. It keeps a reference area around the device, creating a fresh one and re-syncing it
 * on background threads. It also triggers a search for nearby locations once the device leaves the
 * last search radius. For each active geofence it compares the fix with the stored geofence state
 * and sends enter, dwell or exit events. Each fix is then broadcast as location feedback. Static
 * helpers start and stop the location request from the SDK configuration, and onReceive stops it
 * when locations are disabled.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import playservices.FusedLocationProviderClient;
import playservices.LocationServices;

@Instrumented
public class LocationBroadcastReceiver extends BroadcastReceiver implements SdkTags {
    private static final String TAG = "@Location.@BroadcastReceiver";

    /**
     * Fallback priority, used by getLocationPriority for unknown names and by startLocationUpdates
     * when no priority is configured.
     */
    public static final int DEFAULT_REQUEST_PRIORITY = LocationRequest.PRIORITY_HIGH_ACCURACY;

    /**
     * Start and stop both build the intent with the same target class and request code 0. The
     * PendingIntent made in stopLocationUpdates therefore matches the one registered for updates.
     * It is mutable on API 31+ because the fused provider adds the location result to it.
     */
    private static PendingIntent createLocationRequestsPendingIntent(Context context) {
        Intent intent = new Intent(context, LocationBroadcastReceiver.class);

        int flags = Build.VERSION.SDK_INT < 31 ? PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    /**
     * Runs a small state machine per active geofence. Outside to inside sends enter. Staying
     * inside for at least the dwell time sends dwell once. Inside to outside sends exit. The flags
     * change before each event is sent, so later fixes do not repeat it.
     */
    private static void detectGeofences(final Context context, final Location location) {

        // Holding the lock shared with GeofencesManager keeps these state changes from
        // interleaving with its geofence updates.
        synchronized (GeofencesManager.GEOFENCE_OPERATIONS_SYNC) {
            Logger.d(TAG, "Programatically detecting geofences...");

            GeofenceState state;
            Location fenceLoc;
            float distance;
            boolean inFence;
            String locationId;
            final GeofenceStateManager fenceMgr = GeofenceStateManager.getInstance(context);
            if (fenceMgr != null) {
                for (final GeofenceState newState : fenceMgr.geofenceStates) {
                    Logger.d(TAG, "Processing geofence state: " + newState.getId() + ", " + newState.isActive()
                            , "Loc", "Geo");
                    if (newState.isActive()) {
                        state = newState;

                        fenceLoc = new Location("");
                        fenceLoc.setLongitude(state.getLongitude());
                        fenceLoc.setLatitude(state.getLatitude());
                        // distanceTo gives metres, and the boundary counts as inside. For example,
                        // a radius of 100 with a distance of 100.0 is in the fence, while 100.1 is
                        // not.
                        distance = Math.abs(fenceLoc.distanceTo(location));

                        inFence = distance <= state.getRadius();

                        Logger.d(TAG, "Checking active geofence state: " + newState.getId() + ", " + newState.isEntered() + ", "
                                + newState.isDwelled() + ", " + fenceLoc + ", " + newState.getRadius() + ", " + distance + ", " + inFence, "Loc", "Geo");

                        if (inFence) {
                            if (!state.isEntered()) {
                                // user recently entered
                                sendGeofenceEnterEvent(context, fenceMgr, state);
                            } else if (!state.isDwelled()) {
                                // user was already in the geofence
                                // we might be dwelling

                                long now = System.currentTimeMillis();
                                long enterTime = state.getEnterTime();

                                // An enter time of -1 means none is recorded. This fix then sends
                                // no event and only marks the fence as entered again, with no
                                // dwell check.
                                if (enterTime != -1) {
                                    long difference = now - enterTime;

                                    Logger.d(TAG, "Checking dwell: " + now + ", " + enterTime + ", " + difference + ", "
                                            + state.getDwellTime(), "Loc", "Geo");

                                    // Dwell time is in seconds. For example, a dwell time of 300
                                    // with an entry 299000 ms ago sends nothing, while 300000 ms
                                    // or more sends dwell.
                                    if (difference >= (state.getDwellTime() * 1000)) {
                                        sendGeofenceDwellEvent(context, fenceMgr, state);
                                    }
                                } else {
                                    locationId = state.getId();
                                    fenceMgr.setGeofenceEntered(locationId, true);
                                }

                            }
                        } else {
                            // user not in geofence

                            if (state.isEntered()) {
                                // user just left
                                sendGeofenceExitEvent(context, fenceMgr, state);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For each fix it first normalizes the geofence states. It then either replaces the reference
     * area or re-syncs it and searches for nearby locations, and finally runs geofence detection
     * and broadcasts the fix as feedback.
     */
    private void deviceLocationUpdate(final Context context, final Location location) {
        Logger.d(TAG, "Performing device location update procedure", "Loc", "Geo");

        GeofenceStateManager geofenceStateMgr = GeofenceStateManager.getInstance(context);
        geofenceStateMgr.normalize(location);

        final LocationPreferences.ReferenceArea refArea = LocationPreferences.getCurrentRefArea(context);
        // A new area is needed when none is stored, it has no centre, or the fix lies beyond its
        // radius. For example, with a radius of 5000 and a fix 5200 m from the centre, a new area
        // is created.
        if (refArea == null || refArea.getLocation() == null || refArea.getLocation().distanceTo(location) > refArea.getRadius()) {
            Logger.v(TAG, "Reference area requires an update", "Loc", "Geo");

            final LocationPreferences.ReferenceArea newReferenceArea = newReferenceArea(context, location);

            // Clearing the database and syncing run on a separate thread so that onReceive, which
            // runs on the main thread, is not held up.
            Thread t1 = new Thread(new Runnable() {
                public void run() {
                    try {
                        Logger.v(TAG, "Creating new reference area: " + newReferenceArea.getLocation() + ",  " + newReferenceArea.getRadius() + ", " + Iso8601.toString(newReferenceArea.getLastSynched()),
                                "Loc", "Geo");

                        LocationsDatabaseHelper.geGeofencesDatabaseHelper(context).clear();

                        LocationManager.syncCurrentReferenceArea(context, newReferenceArea, location);
                    } catch (Exception e) {
                        Logger.e(TAG, "Failed to sync reference area", e, "Loc", "Geo");
                    }
                }
            });

            t1.start();
        } else {
            // A new area is stored with lastSynched at the epoch, so on a later fix inside it the
            // elapsed time exceeds the sync interval and a sync runs.
            if ((System.currentTimeMillis() - refArea.getLastSynched().getTime()) > LocationPreferences.getSyncInterval(context)) {
                Thread t1 = new Thread(new Runnable() {
                    public void run() {
                        try {
                            Logger.v(TAG, "Synchronizing current reference area: " + refArea.getLocation() + ",  " + refArea.getRadius() + ", " + Iso8601.toString(refArea.getLastSynched()),
                                    "Loc", "Geo");

                            LocationManager.syncCurrentReferenceArea(context, refArea, location);

                        } catch (Exception e) {
                            Logger.e(TAG, "Failed to synchronize ref area", e, "Loc", "Geo");
                        }
                    }
                });

                t1.start();
            }


            LocationPreferences.LocationsState currentLocationState = LocationPreferences.getCurrentLocationsState(context);
            // Searches again when there is no previous search or the fix has moved beyond the last
            // search radius. This only happens in this branch, so the fix that creates a new
            // reference area starts no search.
            if (currentLocationState == null || currentLocationState.getLastSearchLocation() == null
                    || Math.abs(location.distanceTo(currentLocationState.getLastSearchLocation())) > currentLocationState.getLastSearchRadius()) {

                Logger.v(TAG, "Searching for geofences...", "Loc", "Geo");

                LocationManager.registerNearbyLocations(context, location);
            }
        }

        try {
            Bundle data = new Bundle();

            //check location for geofence events
            detectGeofences(context, location);

            JSONObject locationUpdate = LocationUtil.locationToJSON(location);

            data.putString("co.ralbevio.mobile.push.sdk.LOCATION", locationUpdate.toString());

            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.LOCATION_UPDATE, data, null);
        } catch (JSONException e) {
            // the location update feedback is skipped
        }
    }

    /**
     * Reverses the prefix that GeofencesManager adds for custom locations. For example,
     * "custom_42" becomes "42", while "42" stays unchanged.
     */
    private static String getLocationId(GeofenceState state) {
        String id = state.getId();

        if (id.startsWith("custom_")) {
            id = id.substring(7);
        }

        return id;
    }

    /**
     * Matches case-insensitively. Any other name, including null (equalsIgnoreCase returns false
     * for null), gives DEFAULT_REQUEST_PRIORITY.
     */
    public static int getLocationPriority(String locationPrio) {
        if ("balanced".equalsIgnoreCase(locationPrio)) {
            return LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
        } else if ("highAccuracy".equalsIgnoreCase(locationPrio)) {
            return LocationRequest.PRIORITY_HIGH_ACCURACY;
        } else if ("lowPower".equalsIgnoreCase(locationPrio)) {
            return LocationRequest.PRIORITY_LOW_POWER;
        } else if ("noPower".equalsIgnoreCase(locationPrio)) {
            return LocationRequest.PRIORITY_NO_POWER;
        }
        return DEFAULT_REQUEST_PRIORITY;
    }

    /**
     * Replaces the stored LocationsState with a fresh one, then saves an area whose lastSynched is
     * the epoch so it counts as never synced.
     */
    private LocationPreferences.ReferenceArea newReferenceArea(final Context context, final Location location) {
        int radius = 0;
        Date lastSynched = new Date(0);

        LocationPreferences.LocationsState locationState = new LocationPreferences.LocationsState(context);
        LocationPreferences.setCurrentLocationsState(context, locationState);

        radius = LocationPreferences.getRefAreaRadius(context);
        // The fuzz distance is 5% of the radius, truncated to an int. For example, a radius of
        // 10000 gives 500, while a radius of 19 gives 0.
        Location fuzzedLocation = LocationUtil.fuzzLocation(location, (int) (radius * .05));

        LocationPreferences.ReferenceArea referenceArea = new LocationPreferences.ReferenceArea(fuzzedLocation, location, radius, lastSynched);

        LocationPreferences.setCurrentRefArea(context, referenceArea);
        return referenceArea;
    }

    /**
     * Marks the state as dwelled before sending the event so later fixes skip it. The event
     * carries the unprefixed id, while the state manager is keyed by the full id.
     */
    private static void sendGeofenceDwellEvent(Context context, GeofenceStateManager stateManager, GeofenceState state) {
        String id = getLocationId(state);

        Logger.d(TAG, "Sending dwell event for " + id, "Loc", "Geo");

        stateManager.setGeofenceDwelled(state.getId());

        LocationEventsIntentService.sendLocationEvent(context, "geofence", id, "dwell");
    }

    /**
     * Marks the state as entered before sending, so the next fix inside the fence goes on to the
     * dwell check instead of sending enter again.
     */
    private static void sendGeofenceEnterEvent(Context context, GeofenceStateManager stateManager, GeofenceState state) {
        String id = getLocationId(state);

        Logger.d(TAG, "Sending enter event for " + id, "Loc", "Geo");

        stateManager.setGeofenceEntered(state.getId(), true);

        LocationEventsIntentService.sendLocationEvent(context, "geofence", id, "enter");
    }

    /**
     * Clears the entered flag. Exit is sent whether or not dwell was sent before, since only the
     * entered flag is checked.
     */
    private static void sendGeofenceExitEvent(Context context, GeofenceStateManager stateManager, GeofenceState state) {
        String id = getLocationId(state);

        Logger.d(TAG, "Sending exit event for " + id, "Loc", "Geo");

        stateManager.setGeofenceEntered(state.getId(), false);

        LocationEventsIntentService.sendLocationEvent(context, "geofence", id, "exit");
    }

    /**
     * Stops any earlier request first so updates are never registered twice. Without an SDK
     * configuration no request is made and the requested flag is left as it was after that stop.
     */
    public static void startLocationUpdates(Context context) {
        if (LocationPreferences.isLocationRequested(context)) {
            stopLocationUpdates(context);
        }

        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        LocationRequest locationRequest = LocationRequest.create();

        MceSdkConfiguration sdkConfig = SdkPreferences.getMceConfiguration(context);

        if (sdkConfig != null) {
            MceSdkConfiguration.LocationConfiguration locConfig = sdkConfig.getLocationConfiguration();
            MceSdkConfiguration.LocationConfiguration.RequestConfiguration reqConfig = locConfig.getRequestConfiguration();

            locationRequest.setInterval(reqConfig.getInterval());

            // Zero or negative values for the fastest interval and smallest displacement leave the
            // LocationRequest defaults in place.
            if (reqConfig.getFastestInterval() > 0) {
                locationRequest.setFastestInterval(reqConfig.getFastestInterval());
            }

            if (reqConfig.getSmallestDisplacement() > 0) {
                locationRequest.setSmallestDisplacement(reqConfig.getSmallestDisplacement());
            }

            int priority = reqConfig.getPriority();
            // -1 means no priority has been configured
            if (priority == -1) {
                priority = DEFAULT_REQUEST_PRIORITY;
                reqConfig.setPriority(priority);
                SdkPreferences.setMceConfiguration(context, sdkConfig);
            }

            locationRequest.setPriority(priority);

            Logger.d(TAG, "Generating location request " + reqConfig, "Loc", "Geo");
            client.requestLocationUpdates(locationRequest, createLocationRequestsPendingIntent(context));

            // The flag is set right after the call, without waiting for the request's result.
            LocationPreferences.setLocationRequested(context, true);
        }
    }

    /**
     * Removes updates for the matching PendingIntent, cancels that intent and clears the requested
     * flag.
     */
    public static void stopLocationUpdates(Context context) {
        FusedLocationProviderClient client = LocationServices.getFusedLocationProviderClient(context);
        PendingIntent pendingIntent = createLocationRequestsPendingIntent(context);
        client.removeLocationUpdates(pendingIntent);
        pendingIntent.cancel();
        LocationPreferences.setLocationRequested(context, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // When locations are disabled, any delivered update stops the location request, so no
        // further broadcasts are requested.
        if (LocationPreferences.isEnableLocations(context)) {

            if (LocationResult.hasResult(intent)) {
                LocationResult result = LocationResult.extractResult(intent);
                // Only the last location of the result is used, and a null location is ignored.
                Location location = result.getLastLocation();

                Logger.d(TAG, "Received device location update: " + location, "Loc", "Geo");

                if (location != null) {
                    deviceLocationUpdate(context, location);
                }
            } else {
                Logger.d(TAG, "Locations update arrived with no result", "Loc", "Geo");
            }

        } else {
            Logger.d(TAG, "Locations are disabled - removing location requests", "Loc", "Geo");
            stopLocationUpdates(context);
        }
    }

}
