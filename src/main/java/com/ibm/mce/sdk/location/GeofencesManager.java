/*
 * Keeps the device's registered geofences in step with two pending lists, one to add and one to
 * remove, held in the LocationsState that LocationPreferences loads and saves.
 * ensureGeofenceOperations connects the client when there is work and no active task. onConnected
 * then runs performGeofenceUpdate on a new thread, which submits an add or a remove request, or
 * disconnects when both lists are empty. Each request's result callback saves the outcome and
 * calls performGeofenceUpdate again, so batches chain until nothing is left; a failed result
 * completes the task and disconnects. State changes happen while holding GEOFENCE_OPERATIONS_SYNC,
 * and getInstance hands out one lazily built instance.
 */
package com.ibm.mce.sdk.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.i;
import com.google.android.gms.location.b_2;
import com.google.android.gms.location.f_2;
import com.ibm.mce.sdk.location.cognitive.CustomLocation;
import com.ibm.mce.sdk.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * The instance passes itself to the client builder as both of these listener types, so the
 * connection callbacks below are delivered to it.
 */
public class GeofencesManager implements e_2.b_2, e_2.c_2 {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    /**
     * Guards every load-modify-save of LocationsState, so a result callback and the update thread
     * cannot overwrite each other's saved state; being public, other code can hold the same lock.
     */
    public static final Object GEOFENCE_OPERATIONS_SYNC = new Object();
    private static final String TAG = "@Location.$Geofence.@Manager";
    /**
     * Used only by getInstance to serialize creation of the single instance.
     */
    private static final Object LOCK = new Object();

    /**
     * Volatile so the unlocked fast path in getInstance sees a fully constructed object once the
     * field is set.
     */
    private static volatile GeofencesManager instance;

    private Context context;
    private e_2 googleApiClient;

    /**
     * A result carries only a status, so the submitted list is captured here to report which
     * request ids the status applies to.
     */
    private static class AddGeofencesCallback implements i<Status> {
        private GeofencesManager controller;
        private List<b_2> geofences;

        private AddGeofencesCallback(GeofencesManager geofencesController, List<b_2> geofenceList) {
            controller = geofencesController;
            geofences = geofenceList;
        }

        @Override
        public void onResult(Status status) {
            // Builds the array passed as geofenceRequestIds, one entry per submitted geofence, in
            // submission order.
            String[] geofenceIds = new String[geofences.size()];
            for (int i = 0; i < geofenceIds.length; i++) {
                geofenceIds[i] = geofences.get(i).b();
            }
            controller.onAddGeofencesResult(status.c(), geofenceIds);
        }
    }

    /**
     * Serves both removal paths; the ids involved are not carried here, because
     * onRemoveGeofencesByRequestIdsResult reads them from the saved state.
     */
    private static class RemoveDeprecatedGeofencesCallback implements i<Status> {
        private GeofencesManager controller;

        private RemoveDeprecatedGeofencesCallback(GeofencesManager geofencesController) {
            controller = geofencesController;
        }

        @Override
        public void onResult(Status status) {
            controller.onRemoveGeofencesByRequestIdsResult(status.c());
        }
    }

    /**
     * Registers the listeners and builds the client, but does not connect it; connecting waits for
     * ensureGeofenceOperations. The given context is kept for the lifetime of the singleton.
     */
    protected GeofencesManager(Context context) {
        this.context = context;
        e_2.a_2 builder = new e_2.a_2(context);
        builder.a((a_2) f_2.c);
        builder.a((e_2.b_2) this);
        builder.a((e_2.c_2) this);
        googleApiClient = builder.a();
    }

    /**
     * Converts the locations into one batched add request whose result goes to
     * AddGeofencesCallback. Any throwable while building or submitting disconnects and marks the
     * task inactive, and in that case no result callback runs.
     */
    private void addNewGeofences(List<LocationApi> locations) {
        try {
            List<b_2> geofenceList = new ArrayList<>(locations.size());
            for (LocationApi location : locations) {
                Logger.v(TAG, "[qamark] addNewGeofences: added geofence trigger for: " + location);
                String id = location.getId();
                // Custom locations get a prefixed request id, for example id 42 registers as
                // "custom_42"; removeGeofences applies the same rule so the ids match on removal.
                if (location instanceof CustomLocation) {
                    id = "custom_" + id;
                }
                b_2.a_2 builder = new b_2.a_2();
                builder.a(location.getLatitude(), location.getLongitude(), location.getRadius());
                builder.a(id);
                builder.b(7);
                // The dwell time is scaled by 1000 before it is handed to the builder; a dwell
                // time of 30 becomes 30000.
                builder.a(location.getDwellTime() * 1000);
                builder.a(1471228928L);
                geofenceList.add(builder.a());
            }
            // The add state was already saved by performGeofenceUpdate before this call, so the
            // asynchronous callback reads a state in which the add task has started.
            setResultCallback(f_2.e.a(googleApiClient, geofenceList, getTransitionPendingIntent()), new AddGeofencesCallback(this, geofenceList));
        } catch (Throwable throwable) {
            Logger.e(TAG, "unexpected error while building geofences triggers", throwable);
            disconnectClient();
        }
    }

    private String createDebugString(Location location) {
        return "lat = " + location.getLatitude() + " lng = " + location.getLongitude() + " provider = " + location.getProvider() + " accuracy = " + location.getAccuracy();
    }

    /**
     * The lock is reentrant, so callers that already hold GEOFENCE_OPERATIONS_SYNC can call this
     * without blocking.
     */
    private void disconnectClient() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            disconnectGoogleApiClient();
            setInactiveState();
        }
    }

    /**
     * Double-checked locking: the volatile read avoids the lock once the instance exists. Only the
     * context from the first call is kept, and later contexts are ignored.
     */
    public static GeofencesManager getInstance(Context context) {
        GeofencesManager current = instance;
        if (current != null) {
            return current;
        }
        synchronized (LOCK) {
            if (instance() == null) {
                instance = new GeofencesManager(context);
            }
            return instance();
        }
    }

    /**
     * Transition events from the registered geofences are delivered through this intent to
     * GeofenceIntentService, using request code 0.
     */
    private PendingIntent getTransitionPendingIntent() {
        Intent intent = new Intent(context, GeofenceIntentService.class);
        return PendingIntent.getService(context, 0, intent, 134217728);
    }

    private static GeofencesManager instance() {
        return instance;
    }

    private boolean isServicesConnected() {
        return c.d.a.a.e.f_2.c(context) == 0;
    }

    /**
     * Returns false only when both lists are empty, after disconnecting. Adds take priority, so
     * removals start only once the add list has been drained by the chain of callbacks.
     */
    private boolean performGeofenceUpdate() {
        Logger.v(TAG, "performGeofenceUpdate");
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            Logger.v(TAG, "performGeofenceUpdate in sync");
            LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
            if (state.getGeofencesToAdd().isEmpty()) {
                Logger.v(TAG, "performGeofenceUpdate - thread: no geofences found");
                if (state.getGeofencesToRemove().isEmpty()) {
                    Logger.d(TAG, "performGeofenceUpdate - thread: no deprecated geofences found - disconnecting");
                    disconnectClient();
                    return false;
                }
                Logger.v(TAG, "performGeofenceUpdate - thread: found deprecated geofences - removing all deprecated geofences");
                state.removeTaskStarted();
                // First resolves the stored ids to locations so that removal can use the same
                // prefixed ids used when adding. For example, with three ids to remove and only
                // two found, the sizes differ and removal falls back to the three raw ids.
                List<LocationApi> foundLocations = LocationManager.getLocations(context, state.getGeofencesToRemove());
                if (foundLocations.size() != state.getGeofencesToRemove().size() || !removeGeofences(foundLocations)) {
                    List<String> gefencesByIdsToremove = new LinkedList<>();
                    gefencesByIdsToremove.addAll(state.getGeofencesToRemove());
                    // If there is nothing to remove by id, the task is marked completed instead of
                    // waiting for a callback that would never arrive.
                    if (gefencesByIdsToremove.isEmpty()) {
                        state.taskCompleted();
                    } else {
                        removeGeofencesByIds(gefencesByIdsToremove);
                    }
                }
                LocationPreferences.setCurrentLocationsState(context, state);
                return true;
            }
            // The started add task is saved before the request is submitted, so that
            // onAddGeofencesResult finds it when it loads the state.
            state.addTaskStarted();
            LocationPreferences.setCurrentLocationsState(context, state);
            addNewGeofences(LocationManager.getLocations(context, state.getGeofencesToAdd()));
            return true;
        }
    }

    /**
     * Returns false, without submitting anything, on an empty list or on any exception, which
     * makes performGeofenceUpdate fall back to removal by raw ids.
     */
    private boolean removeGeofences(List<LocationApi> locations) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for: " + locations);
            List<String> geofenceIds = new ArrayList<>(locations.size());
            for (LocationApi location : locations) {
                geofenceIds.add(location instanceof CustomLocation ? "custom_" + location.getId() : location.getId());
            }
            if (geofenceIds.isEmpty() || geofenceIds.size() != locations.size()) {
                Logger.d(TAG, "Some or all gefences for delete were not found - deleting by ids");
                return false;
            }
            setResultCallback(f_2.e.a(googleApiClient, geofenceIds), new RemoveDeprecatedGeofencesCallback(this));
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences", e);
            return false;
        }
    }

    /**
     * Submits the ids exactly as stored, with no prefix added; exceptions are only logged.
     */
    private void removeGeofencesByIds(List<String> geofenceToRemove) {
        try {
            Logger.v(TAG, "removeGeofences: removing geofence trigger for ids: " + geofenceToRemove);
            setResultCallback(f_2.e.a(googleApiClient, geofenceToRemove), new RemoveDeprecatedGeofencesCallback(this));
        } catch (Exception e) {
            Logger.e(TAG, "Error during remove geofences by ids", e);
        }
    }

    /**
     * Clearing the active flag lets a later ensureGeofenceOperations reconnect; the pending lists
     * are left as they are.
     */
    private void setInactiveState() {
        LocationPreferences.LocationsState currentState = LocationPreferences.getCurrentLocationsState(context);
        currentState.setIsTaskActive(false);
        LocationPreferences.setCurrentLocationsState(context, currentState);
    }

    /**
     * Attaches the callback through reflection on the runtime class of the pending result. If the
     * lookup or the call fails, the failure is only logged and the result is never processed.
     */
    private void setResultCallback(com.google.android.gms.common.api.f_2<Status> pendingResult, i<Status> callback) {
        try {
            pendingResult.getClass().getMethod("setResultCallback", new Class[]{i.class}).invoke(pendingResult, new Object[]{callback});
        } catch (Exception e) {
            Logger.e(TAG, "Failed to set callback", e);
        }
    }

    /**
     * getDeclaredMethod finds only methods declared on the client's runtime class itself, not
     * inherited ones; any failure is only logged.
     */
    protected void connectGoogleApiClient() {
        try {
            googleApiClient.getClass().getDeclaredMethod("connect", new Class[0]).invoke(googleApiClient, new Object[0]);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to connect", e);
        }
    }

    /**
     * Called only through disconnectClient in this class, which also clears the active flag.
     */
    protected void disconnectGoogleApiClient() {
        try {
            googleApiClient.getClass().getDeclaredMethod("disconnect", new Class[0]).invoke(googleApiClient, new Object[0]);
        } catch (Exception e) {
            Logger.e(TAG, "Failed to connect", e);
        }
    }

    /**
     * Does nothing while a task is active or when both lists are empty. The flag is saved as
     * active right after connect is requested, so repeated calls do not start a second connection.
     */
    public void ensureGeofenceOperations() {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
            if (!state.isTaskActive() && (!state.getGeofencesToAdd().isEmpty() || !state.getGeofencesToRemove().isEmpty())) {
                connectGoogleApiClient();
                state.setIsTaskActive(true);
                LocationPreferences.setCurrentLocationsState(context, state);
            }
        }
    }

    /**
     * A status code of 0 is treated as success. On success the ids are recorded as added, and the
     * next batch starts immediately while the lock is still held. Any other code completes the
     * task and disconnects.
     */
    public void onAddGeofencesResult(int statusCode, String[] geofenceRequestIds) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
            if (statusCode != 0) {
                Logger.e(TAG, "Adding geofences failed: " + statusCode + " -> " + Arrays.asList(geofenceRequestIds));
                state.taskCompleted();
                LocationPreferences.setCurrentLocationsState(context, state);
                disconnectClient();
            } else {
                Logger.d(TAG, "onAddGeofencesResult: adding geofences succeeded: " + Arrays.asList(geofenceRequestIds));
                state.geofencesAdded(geofenceRequestIds);
                LocationPreferences.setCurrentLocationsState(context, state);
                performGeofenceUpdate();
            }
        }
    }

    /**
     * The update runs on a new thread rather than on the thread that delivers the callback, and it
     * acquires the lock itself.
     */
    @Override
    public void onConnected(Bundle dataBundle) {
        Logger.d(TAG, "onConnected: event received");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Logger.v(GeofencesManager.TAG, "performGeofenceUpdate in thread");
                GeofencesManager.this.performGeofenceUpdate();
            }
        }).start();
    }

    /**
     * Only the active flag is reset, so a later ensureGeofenceOperations retries with the same
     * pending lists.
     */
    @Override
    public void onConnectionFailed(c.d.a.a.e.a_2 connectionResult) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
            Logger.v(TAG, "onConnectionFailed: Location client connection failed: " + connectionResult.c());
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            setInactiveState();
            Logger.v(TAG, "onConnectionSuspended: event received.");
        }
    }

    public void onDisconnected() {
        Logger.v(TAG, "onDisconnected: event received.");
    }

    /**
     * Unlike the other result handlers, this records nothing in the state on success and goes
     * straight on to the next update.
     */
    public void onRemoveGeofencesByPendingIntentResult(int statusCode) {
        if (statusCode != 0) {
            Logger.e(TAG, "Removing all geofences failed");
            disconnectClient();
            return;
        }
        Logger.v(TAG, "onRemoveGeofencesByPendingIntentResult: event received. removing all geofences succeeded");
        performGeofenceUpdate();
    }

    /**
     * Success marks the ids of the current task as removed and continues with the next batch;
     * failure completes the task and disconnects.
     */
    public void onRemoveGeofencesByRequestIdsResult(int statusCode) {
        synchronized (GEOFENCE_OPERATIONS_SYNC) {
            LocationPreferences.LocationsState state = LocationPreferences.getCurrentLocationsState(context);
            if (statusCode != 0) {
                Logger.e(TAG, "Removing deprecated geofences failed: " + statusCode + " -> " + state.getCurrentGeofencesInTask());
                state.taskCompleted();
                LocationPreferences.setCurrentLocationsState(context, state);
                disconnectClient();
            } else {
                Logger.d(TAG, "onRemoveGeofencesByRequestIdsResult: removing deprecated geofences succeeded: " + state.getCurrentGeofencesInTask());
                state.geofencesRemoved();
                LocationPreferences.setCurrentLocationsState(context, state);
                performGeofenceUpdate();
            }
        }
    }
}
