/*
 * Keeps the device's registered geofences in step with the to-add and to-remove lists held in
 * LocationPreferences.LocationsState. Each request to the geofencing client is asynchronous. Its
 * success callback saves the changed state and calls performGeofenceUpdate again, so adds and
 * removals run one request at a time as a chain. A failure callback, or finding both lists empty,
 * ends the chain by clearing the active flag. Every read-modify-write of that persisted state
 * happens under GEOFENCE_OPERATIONS_SYNC. ensureGeofenceOperations is the public way to restart
 * the chain once it has stopped.
 */
package co.ralbevio.mobile.push.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.cognitive.CustomLocation;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import playservices.Geofence;
import playservices.GeofencingClient;
import playservices.GeofencingRequest;
import playservices.LocationServices;

public class GeofencesManager implements SdkTags {

    /**
     * Public because LocationBroadcastReceiver also locks it while it checks geofence transitions,
     * so those updates never interleave with the ones here. Java monitors are reentrant, so the
     * nested blocks here (disconnectClient called inside another synchronized block) cannot
     * deadlock.
     */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();
    private static final String TAG = "@Location.$Geofence.@Manager";
    /**
     * Used only to serialise creation of the singleton. The volatile instance field lets threads
     * that skip this lock see a fully built object.
     */
    private static final Object LOCK = new Object();
    private static volatile GeofencesManager instance;
    private GeofencingClient geofencingClient;
    private Context context;

    /**
     * The background thread runs one update pass without checking the active flag. Any pending add
     * or remove therefore starts as soon as the singleton is first created, without blocking the
     * caller of getInstance.
     */
    protected GeofencesManager(final Context context) {
        this.context = context;
        geofencingClient = LocationServices.getGeofencingClient(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.v(TAG, "performGeofenceUpdate in thread", "Loc", "Geo");
                performGeofenceUpdate();
            }
        }).start();
    }

    /**
     * Turns each location into a circular geofence and sends all of them in one add request. The
     * result arrives later in onSuccessfulGeofenceAdd or onFailedGeofencesAdd, and both receive
     * the request ids of this batch.
     */
    private void addNewGeofences(List<LocationApi> locations) {
        try {
            Geofence fence;
            List<Geofence> fences = new ArrayList<Geofence>(locations.size());

            for (LocationApi locationApi : locations) {
                Logger.v(TAG, "[qamark] addNewGeofences: added geofence trigger for: " + locationApi,
                        "Loc", "Geo");


                String id = locationApi.getId();
                // The prefix keeps CustomLocation ids apart from plain location ids in the
                // geofencing service. For example, id "42" is registered as "custom_42".
                // LocationBroadcastReceiver.getLocationId strips it again, and removeGeofences
                // applies the same rule so the ids match on removal.
                if (locationApi instanceof CustomLocation) {
                    id = "custom_" + id;
                }

                // Dwell time is taken as seconds and multiplied into the milliseconds the
                // loitering delay expects. For example, 300 becomes 300000.
                fence = new Geofence.Builder()
                        .setCircularRegion(locationApi.getLatitude(), locationApi.getLongitude(), locationApi.getRadius())
                        .setRequestId(id)
                        // enter | exit | dwell
                        .setTransitionTypes(7)
                        .setLoiteringDelay(locationApi.getDwellTime() * 1000)
                        // one year
                        .setExpirationDuration(31536000000L)
                        .build();
                fences.add(fence);
            }

            GeofencingRequest.Builder fencingRequestBuilder = new GeofencingRequest.Builder();
            fencingRequestBuilder.addGeofences(fences);
            // trigger on enter when the geofences are registered
            fencingRequestBuilder.setInitialTrigger(1);
            // The same target class and request code 0 with FLAG_UPDATE_CURRENT make every call
            // reuse and update one PendingIntent rather than create another.
            Intent intent = new Intent(context, GeofenceBroadcastReceiver.class);
            // The geofencing service fills in the event data, so the intent must stay mutable.
            // FLAG_MUTABLE only exists from API 31; before that intents are mutable by default.
            int flag = Build.VERSION.SDK_INT < 31 ? PendingIntent.FLAG_UPDATE_CURRENT
                    : PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            PendingIntent geofencePendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);

            // The ids are copied into a final array so the anonymous listeners can capture them.
            // They name exactly the fences of this request.
            final String[] geofenceIds = new String[fences.size()];
            int i = 0;
            for (Geofence gf : fences) {
                geofenceIds[i++] = gf.getRequestId();
            }
            try {
                // Both listeners run later and lock GEOFENCE_OPERATIONS_SYNC themselves before
                // reloading the state. Nothing after this call may rely on the outcome of the
                // request.
                geofencingClient.addGeofences(fencingRequestBuilder.build(), geofencePendingIntent)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                GeofencesManager.this.onSuccessfulGeofenceAdd(geofenceIds);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger.e(TAG, "Failed add reason", e, "Loc", "Geo");
                                GeofencesManager.this.onFailedGeofencesAdd(geofenceIds);
                            }
                        });
            } catch (SecurityException e) {
                // rethrown; handled by the outer catch
                throw e;
            }
        } catch (Throwable e) {
            // Any failure while building or sending the request, including the rethrown
            // SecurityException, is only logged and clears the active flag. No callback runs in
            // that case, so the chain stops until ensureGeofenceOperations starts it again.
            Logger.e(TAG, "unexpected error while building geofences triggers", e,
                    "Loc", "Geo");
            disconnectClient();
        }
    }

    private void disconnectClient() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
        }
    }

    /**
     * Double-checked locking. The Context passed on the first call is kept for the object's
     * lifetime, and contexts passed later are ignored.
     */
    public static GeofencesManager getInstance(final Context context) {
        if (instance() != null) {
            return instance();
        } else {
            synchronized (LOCK) {
                if (instance() == null) {
                    instance = new GeofencesManager(context);
                }
                return instance();
            }
        }
    }

    private static GeofencesManager instance() {
        return instance;
    }

    /**
     * Passes the ids to the state, marks the task completed, saves it and clears the active flag.
     * It does not start another pass, so any work still pending waits for the next
     * ensureGeofenceOperations call.
     */
    private void onFailedGeofencesAdd(String[] geofenceIds){
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);

            currentLocationsState.geofencesAdded(geofenceIds, false);
            Logger.e(TAG, "Adding geofences failed -> " + Arrays.asList(geofenceIds),
                    "Loc", "Geo");
            currentLocationsState.taskCompleted();

            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
            disconnectClient();
        }
    }

    /**
     * Ends a failed removal the same way as a failed add: the state is updated, the task is
     * completed and saved, and the active flag is cleared. No retry starts from here.
     */
    private void onFailedGeofencesRemove(String[] geofenceIds){
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);

            currentLocationsState.geofencesAdded(geofenceIds, false);
            Logger.e(TAG, "Removing deprecated geofences failed -> " + currentLocationsState.getCurrentGeofencesInTask(),
                    "Loc", "Geo");
            currentLocationsState.taskCompleted();

            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
            disconnectClient();
        }
    }

    /**
     * After saving the updated state it calls performGeofenceUpdate again, which starts the next
     * pending add or remove. The chain only ends through a failure callback or when that pass
     * finds both lists empty.
     */
    private void onSuccessfulGeofenceAdd(String[] geofenceIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);

            currentLocationsState.geofencesAdded(geofenceIds, false);
            Logger.d(TAG, "onAddGeofencesResult: adding geofences succeeded: " + Arrays.asList(geofenceIds),
                    "Loc", "Geo");

            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);

            performGeofenceUpdate();
        }
    }

    /**
     * Unlike the add path, the state change here takes no ids; geofencesRemoved works from the
     * state alone. After saving, the next pass continues the chain.
     */
    private void onSuccessfulGeofenceRemove(String[] geofenceIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);

            currentLocationsState.geofencesRemoved();
            Logger.d(TAG, "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: " + currentLocationsState.getCurrentGeofencesInTask(),
                    "Loc", "Geo");

            LocationPreferences.setCurrentLocationsState(context, currentLocationsState);

            performGeofenceUpdate();
        }
    }

    /**
     * Returns false only when both lists are empty; in that case it also clears the active flag.
     * Otherwise it starts one asynchronous add or remove and returns true. The state is saved
     * under the lock, and the callbacks reload it from
     * preferences.
     */
    private boolean performGeofenceUpdate() {
        Logger.v(TAG, "performGeofenceUpdate", "Loc", "Geo");

        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            Logger.v(TAG, "performGeofenceUpdate in sync", "Loc", "Geo");

            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            // Adds always go first; removals start only once the to-add list is empty. For
            // example, with toAdd=[a] and toRemove=[b], this pass adds a. The pass run by its
            // success callback then removes b.
            if (currentLocationsState.getGeofencesToAdd().isEmpty()) {
                Logger.v(TAG, "performGeofenceUpdate - thread: no geofences found",
                        "Loc", "Geo");
                if (currentLocationsState.getGeofencesToRemove().isEmpty()) {
                    Logger.d(TAG, "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting",
                            "Loc", "Geo");
                    // Nothing is pending, so the active flag is cleared. This call re-enters the
                    // monitor already held here.
                    disconnectClient();
                    return false;
                } else {

                    Logger.v(TAG, "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences",
                            "Loc", "Geo");

                    // The remove task is marked as started before any request is made. The state
                    // object that is saved below therefore already carries that mark.
                    currentLocationsState.removeTaskStarted();

                    // The stored locations are used only if every id to remove resolves to one.
                    // For example, three ids with only two locations found skips removeGeofences
                    // and removes by the raw ids instead.
                    List<LocationApi> foundFences = LocationManager.getLocations(context, currentLocationsState.getGeofencesToRemove());
                    boolean removeStarted = foundFences.size() == currentLocationsState.getGeofencesToRemove().size()
                            && removeGeofences(foundFences);
                    if (!removeStarted) {
                        // geofences not found, need to remove by ids
                        List<String> ids = new LinkedList<String>();
                        ids.addAll(currentLocationsState.getGeofencesToRemove());
                        if (!ids.isEmpty()) {
                            removeGeofencesByIds(ids);
                        } else {
                            currentLocationsState.taskCompleted();
                        }
                    }
                    // The save comes after the request has been sent. Callbacks on another thread
                    // block on the lock until this block ends, then reload the state from
                    // preferences.
                    LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
                    return true;
                }
            } else {
                // The add task is marked and saved before the request is sent. Its callbacks,
                // which reload from preferences, then see the started task.
                currentLocationsState.addTaskStarted();

                LocationPreferences.setCurrentLocationsState(context, currentLocationsState);

                // Only ids that LocationManager resolves to stored locations become geofences in
                // this request.
                addNewGeofences(LocationManager.getLocations(context, currentLocationsState.getGeofencesToAdd()));
                return true;
            }
        }
    }

    /**
     * Returns true only when a removal request was actually sent. It returns false for an empty
     * list or when an exception is caught, which makes performGeofenceUpdate fall back to removing
     * by ids.
     */
    private boolean removeGeofences(List<LocationApi> fences) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for: " + fences, "Loc", "Geo");
            List<String> geofenceIds = new ArrayList<String>(fences.size());

            for (LocationApi loc : fences) {
                geofenceIds.add(loc instanceof CustomLocation ? "custom_" + loc.getId() : loc.getId());
            }

            if (!geofenceIds.isEmpty() && geofenceIds.size() == fences.size()) {
                final String[] geofenceArray = geofenceIds.toArray(new String[geofenceIds.size()]);
                geofencingClient.removeGeofences(geofenceIds)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                GeofencesManager.this.onSuccessfulGeofenceRemove(geofenceArray);
                            }
                        })
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                Logger.e(TAG, "Failed remove reason", e, "Loc", "Geo");
                                GeofencesManager.this.onFailedGeofencesRemove(geofenceArray);
                            }
                        });
                return true;
            } else {
                //not found
                Logger.d(TAG, "Some or all gefences for delete were not found - deleting by ids", "Loc", "Geo");
                return false;
            }

        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences", e, "Loc", "Geo");
        }
        return false;
    }

    /**
     * Removes the ids exactly as given, with no prefix rule, and reports to the same callbacks as
     * removeGeofences. If the call throws, the error is only logged and neither callback runs.
     */
    private void removeGeofencesByIds(List<String> ids) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for ids: " + ids, "Loc", "Geo");
            final String[] idsarr = ids.toArray(new String[ids.size()]);

            geofencingClient.removeGeofences(ids)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            GeofencesManager.this.onSuccessfulGeofenceRemove(idsarr);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Logger.e(TAG, "Failed remove reason", e, "Loc", "Geo");
                            GeofencesManager.this.onFailedGeofencesRemove(idsarr);
                        }
                    });

        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences by ids", e, "Loc", "Geo");
        }
    }

    /**
     * Loads the state, clears only the active flag and saves it back. The callers in this class
     * reach it through disconnectClient, which holds GEOFENCE_OPERATIONS_SYNC around it.
     */
    private void setInactiveState() {
        LocationPreferences.LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context);
        locationsState.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, locationsState);
    }

    /**
     * Starts a chain only when no task is active and at least one list has entries. It sets and
     * saves the flag before the pass, so a later caller sees it and returns. For example, if the
     * manager is inactive, toAdd is empty and toRemove=[x], the flag becomes true and the removal
     * of x starts. A second call made while that runs does nothing.
     */
    public void ensureGeofenceOperations() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState currentLocationsState = LocationPreferences.getCurrentLocationsState(context);
            if (!currentLocationsState.isTaskActive() &&
                    (!currentLocationsState.getGeofencesToAdd().isEmpty() || !currentLocationsState.getGeofencesToRemove().isEmpty())) {
                currentLocationsState.setIsTaskActive(true);
                LocationPreferences.setCurrentLocationsState(context, currentLocationsState);
                performGeofenceUpdate();
            }
        }
    }
}
