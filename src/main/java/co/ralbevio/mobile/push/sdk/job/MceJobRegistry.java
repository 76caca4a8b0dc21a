/*
 * Keeps a persistent registry of scheduled jobs: a JSON object keyed by job tag, whose entries
 * hold the job id, a backoff array with a current index, a scheduled time and optional serialized
 * parameters. A second JSON object records ids that were removed or replaced, each with the time
 * it was cleared, so `isDuplicate` can reject them for a day. An in-memory set holds the ids of
 * running jobs. Callers obtain the shared instance through `getInstance`, which loads both objects
 * from preferences the first time. Every mutating method writes the whole affected object back to
 * preferences.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registre des tâches planifiées, conservé dans les préférences.
 * Toutes les méthodes sont synchronisées car elles peuvent être invoquées depuis des threads d'arrière-plan.
 */
@Instrumented
public class MceJobRegistry implements SdkTags {

    private static final String TAG = "MceJobRegistry";

    /**
     * Preference key holding the serialized registry, which maps each job tag to its entry.
     */
    private static final String REGISTRY_ENTRY_KEY = "mceJobRegistry";
    /**
     * Preference key holding the serialized map from each cleared job id to the millisecond time
     * it was cleared.
     */
    private static final String CLEARED_IDS_REGISTRY_ENTRY_KEY = "clearedIdsRegistry";
    private static final String KEY_ID = "id";
    private static final String KEY_BACKOFF = "backoff";
    private static final String KEY_BACKOFF_INDEX = "backoffIndex";
    private static final String KEY_SCHEDULED_TIME = "scheduledTime";
    private static final String KEY_SCHEDULED_TIME_TEXT = "scheduledTimeText";
    private static final String KEY_PARAMETERS = "parameters";

    /**
     * Stored inside the cleared-ids object alongside the ids, so the cleanup loop treats it like
     * any other key and removes it once it is a day old.
     */
    private static final String EARLIEST_CLEAR_TIME_KEY = "earliest";

    // Pour empêcher le repositionnement dune tâche précédent
    // une deuxième fois, nous suivons tous les identifiants de tâches précédents.
    // Après un jour, les identifiants deviennent obsolètes.

    private static final long CLEARED_ID_EXPIRED_TIME = 24 * 60 * 60 * 1000;

    /**
     * The single shared instance; its lock is what makes the synchronized methods exclusive across
     * threads.
     */
    private static final MceJobRegistry INSTANCE = new MceJobRegistry();

    // Identifiants des tâches en cours d'exécution
    private static final Set<String> LIVE_JOBS = new HashSet<String>();

    /**
     * Null until `setRegistry` loads it and again after `clear`; most public methods return false,
     * -1 or null while it is null.
     */
    private JSONObject registry;
    /**
     * Never set back to null once loaded; `clear` leaves it untouched.
     */
    private JSONObject clearedIdsRegistry;

    /**
     * Stamps the id with the current time and saves the object. The "earliest" marker is only
     * written when it is missing or zero, so it keeps the time of the oldest clearing that has not
     * yet been purged.
     */
    private synchronized void addClearedId(final Context context, final String id) throws JSONException {
        final long currentTime = System.currentTimeMillis();
        if (0 == clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY)) {
            clearedIdsRegistry.put(EARLIEST_CLEAR_TIME_KEY, currentTime);
        }
        clearedIdsRegistry.put(id, currentTime);
        saveClearedIdsRegistry(context);
    }

    /**
     * Builds the stored form of one job. A null backoff is stored as an empty array, and the
     * scheduled time is kept both as raw milliseconds and as printable text.
     */
    private static JSONObject createJobEntry(final String id, final long[] backoff, final int backoffIndex,
                                             final long scheduledTime, final Object parameters) throws JSONException {
        final JSONObject entry = new JSONObject();

        entry.put(KEY_ID, id);

        JSONArray array = new JSONArray();
        if (null != backoff) {
            for (int i=0; i<backoff.length; ++i) {
                array.put(i, backoff[i]);
            }
        }
        entry.put(KEY_BACKOFF, array);

        entry.put(KEY_BACKOFF_INDEX, backoffIndex);

        entry.put(KEY_SCHEDULED_TIME, scheduledTime);

        // L'heure planifiée est aussi enregistrée sous forme lisible
        entry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(scheduledTime)));

        // Parameters go through the property-container template and are stored as a JSON string,
        // which `getParameters` parses back. With null parameters the key is left out entirely.
        if (null != parameters) {
            JSONObject jo = new PropertyContainerJsonTemplate().toJSON(parameters);
            final String paramString;
            if (jo instanceof JSONObject) {
                paramString = JSONObjectInstrumentation.toString((jo));
            } else {
                paramString = jo.toString();
            }
            entry.put(KEY_PARAMETERS, paramString);
        }

        return entry;
    }

    /**
     * Loading happens only while `registry` is null, so the first call and the first call after
     * `clear` read from preferences. If the stored JSON cannot be parsed, this returns null
     * instead of throwing.
     */
    public static MceJobRegistry getInstance(final Context context) {
        try {
            INSTANCE.setRegistry(context);
            return INSTANCE;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to load job registry", e, "Task");
            return null;
        }
    }

    /**
     * Overwrites the stored cleared-ids string with the full current object.
     */
    private synchronized void saveClearedIdsRegistry(final Context context) throws JSONException {
        if (clearedIdsRegistry instanceof JSONObject) {
            Preferences.setString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, JSONObjectInstrumentation.toString((clearedIdsRegistry)));
        } else {
            Preferences.setString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, clearedIdsRegistry.toString());
        }
    }

    /**
     * Overwrites the stored registry string with the full current object; callers invoke this
     * after every in-memory change so that preferences stay in step.
     */
    private synchronized void saveRegistry(final Context context) throws JSONException {
        Logger.d(TAG, "Saving registry: " + registry, "Task");
        if (registry instanceof JSONObject) {
            Preferences.setString(context, REGISTRY_ENTRY_KEY, JSONObjectInstrumentation.toString((registry)));
        } else {
            Preferences.setString(context, REGISTRY_ENTRY_KEY, registry.toString());
        }
    }

    /**
     * Missing preferences default to "{}", giving empty objects. The cleared ids are reloaded
     * together with the registry, so any in-memory changes to them are replaced by the stored
     * copy.
     */
    private synchronized void setRegistry(final Context context) throws JSONException {
        if (null == registry) {
            String regString = Preferences.getString(context, REGISTRY_ENTRY_KEY, "{}");
            registry = new JSONObject(regString);
            String cirString = Preferences.getString(context, CLEARED_IDS_REGISTRY_ENTRY_KEY, "{}");
            clearedIdsRegistry = new JSONObject(cirString);
        }
    }

    /**
     * Returns false when the registry is not loaded or the entry cannot be built.
     */
    public synchronized boolean addEntry(final Context context, final String jobTag, final String jobId, final long[] backoff,
                                  final int backoffIndex, final long scheduledTime, final Object parameters) {
        if (null == registry) {
            return false;
        }
        try {
            JSONObject entry = createJobEntry(jobId, backoff, backoffIndex, scheduledTime, parameters);
            // `put` replaces any existing entry under the same tag. The old entry's id is not
            // added to the cleared ids here, unlike in `clearEntry` and `replaceId`.
            registry.put(jobTag, entry);
            saveRegistry(context);
            return true;
        } catch(JSONException e) {
            Logger.e(TAG, "Failed to create job entry", e, "Task");
        }
        return false;
    }

    /**
     * Efface le registre des tâches enregistré.
     * @param context Le contexte de l'application.
     * @return indication du succès
     */
    public synchronized boolean clear(final Context context) {
        // Only the job registry is reset. The cleared ids and live jobs remain, so duplicate
        // checks keep working across a clear.
        Preferences.setString(context, REGISTRY_ENTRY_KEY, "{}");
        // Nulling the field makes the next `getInstance` reload it, now as an empty object.
        registry = null;
        return true;
    }

    /**
     * Returns false when the tag has no entry or its entry has no id.
     */
    public synchronized boolean clearEntry(final Context context, final String jobTag) {
        if (null == registry) {
            return false;
        }
        try {
            JSONObject entry = registry.optJSONObject(jobTag);
            if (null != entry) {
                // The id is read before removal because it is needed afterwards for the
                // cleared-ids record.
                final String id = entry.getString(KEY_ID);
                registry.remove(jobTag);
                Logger.d(TAG, "Removed registry entry " + jobTag, "Task");
                saveRegistry(context);
                // Runs after the registry is saved, so if recording the cleared id fails, the
                // removal is already persisted and the method still returns false.
                addClearedId(context, id);
                return true;
            }
        } catch(JSONException e) {
            Logger.e(TAG, "Failed to clear entry " + jobTag, e, "Task");
        }
        return false;
    }

    /**
     * Returns the delay at the current backoff index. It returns -1 when the registry is unloaded,
     * the tag is unknown or the index is missing or negative, and -1 when the index lies beyond
     * the array, because `getLong` throws and the exception is caught.
     */
    public synchronized long getCurrentBackoff(final String jobTag) {
        if (null == registry) {
            return -1;
        }
        try {
            JSONObject entry = registry.optJSONObject(jobTag);
            if (null != entry) {
                final int backoffIndex = entry.optInt(KEY_BACKOFF_INDEX, -1);
                if (0 <= backoffIndex) {
                    JSONArray array = entry.optJSONArray(KEY_BACKOFF);
                    if (null != array) {
                        return array.getLong(backoffIndex);
                    }
                    // An entry whose backoff key is not an array yields 0 rather than -1.
                    return 0;
                }
            }
        } catch (JSONException e) {
            Logger.d(TAG, "Failed to get job entry backoff", e, "Task");
        }
        return -1;
    }

    /**
     * Returns tags whose scheduled time is positive and already past. One unreadable entry makes
     * the whole scan return null, not a partial list.
     */
    public synchronized List<String> getExpiredJobs() {
        if (null == registry) {
            return null;
        }
        String printTime;

        final long currentTime = System.currentTimeMillis();
        Logger.d(TAG, "Checking expired jobs");
        try {
            List<String> expiredJobs = new LinkedList<>();
            for (final Iterator<String> iterator = registry.keys(); iterator.hasNext();) {
                final String jobTag = iterator.next();
                final JSONObject entry = registry.getJSONObject(jobTag);
                final long time = entry.getLong(KEY_SCHEDULED_TIME);
                // A scheduled time of zero or less is never reported as expired.
                if (0 < time) {
                    if (time < currentTime) {
                        printTime = Iso8601.toPrintableString(new Date(time));
                        Logger.d(TAG, "Found expired job " + jobTag + " (" + printTime, "Task");
                        expiredJobs.add(jobTag);
                    }
                }
            }
            return expiredJobs;
        } catch(JSONException e) {
            Logger.e(TAG, "Failed to find expired jobs", e, "Task");
        }
        return null;
    }

    /**
     * Returns null both for an unknown tag and for an unloaded registry.
     */
    public synchronized String getJobId(final String jobTag) {
        try {
            if (null == registry) {
                return null;
            }
            JSONObject entry = registry.optJSONObject(jobTag);
            if (null != entry) {
                return entry.getString(KEY_ID);
            }
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to get job entry id", e, "Task");
        }
        return null;
    }

    /**
     * Reverses the serialization done in `createJobEntry`. A missing or empty parameter string
     * yields null, and so does a string that is not a valid JSON object.
     */
    public synchronized Object getParameters(final String jobTag) {
        if (null == registry) {
            return null;
        }
        try {
            JSONObject entry = registry.optJSONObject(jobTag);
            if (null != entry) {
                String paramString = entry.optString(KEY_PARAMETERS, null);
                if (null != paramString && 0 < paramString.length()) {
                    Logger.d(TAG, "Extracting parameters from registry: " + paramString, "Task");
                    JSONObject jo = new JSONObject(paramString);
                    Object paramObject = new PropertyContainerJsonTemplate().fromJSON(jo);
                    Logger.d(TAG, "Parameters are " + paramObject, "Task");
                    return paramObject;
                }
            }
        } catch(JSONException e) {
            Logger.e(TAG, "Failed to get job entry parameters", e, "Task");
        }
        return null;
    }

    /**
     * Advances the backoff index by one and stops at the last slot. For example, with backoff
     * [1000, 5000, 30000] the index goes 0→1→2 and then stays at 2. It returns true even when
     * nothing changed, and false when the tag or its fields are missing.
     */
    public synchronized boolean increaseBackoff(final Context context, final String jobTag) {
        if (null == registry) {
            return false;
        }
        try {
            JSONObject entry = registry.getJSONObject(jobTag);
            String oldEntry;
            if (entry instanceof JSONObject) {
                oldEntry = JSONObjectInstrumentation.toString((entry));
            } else {
                oldEntry = entry.toString();
            }
            final int backoffIndex = entry.getInt(KEY_BACKOFF_INDEX);
            final JSONArray array = entry.getJSONArray(KEY_BACKOFF);
            // Saving only happens when the index actually moves.
            if (backoffIndex < array.length()-1) {
                entry.put(KEY_BACKOFF_INDEX, backoffIndex+1);
                Logger.d(TAG, "Increase backoff. Updated entry for " + jobTag + ": " + entry + " from " + oldEntry, "Task");
                saveRegistry(context);
            }
            return true;
        } catch (JSONException e) {
            Logger.e(TAG, "Failed to increase job entry backoff", e, "Task");
        }
        return false;
    }

    /**
     * An id counts as a duplicate if it was cleared within the last day or belongs to a job that
     * is running now. Each call first purges cleared ids that are at least 24 hours old, but only
     * when the earliest marker shows that one might exist.
     */
    public synchronized boolean isDuplicate(final Context context, final String id) {
        final long earliest = clearedIdsRegistry.optLong(EARLIEST_CLEAR_TIME_KEY);
        final long currentTime = System.currentTimeMillis();
        Logger.d(TAG, "isDuplicated " + earliest+ " , " + currentTime + " -> " + clearedIdsRegistry, "Task");
        // For example, with earliest at T, a call at T+23h skips the purge. A call at T+25h scans
        // every key, including the marker itself, and removes those cleared 24h or more ago.
        if (0l < earliest && (currentTime - earliest) >= CLEARED_ID_EXPIRED_TIME) {
            // Nettoyez lentrée du répertoire en supprimant tous les identifiants seffacer depuis longtemps
            List<String> clearList = new LinkedList<>();
            for (final Iterator<String> iterator = clearedIdsRegistry.keys(); iterator.hasNext();) {
                final String jobTag = iterator.next();
                final long time = clearedIdsRegistry.optLong(jobTag);
                if (0l < time && (currentTime - time) >= CLEARED_ID_EXPIRED_TIME) {
                    Logger.d(TAG, "Clearing id: " + jobTag, "Task");
                    clearList.add(jobTag);
                }
            }
            // Keys are collected first and removed afterwards, so the object is not modified while
            // its key iterator is in use. Failing to save the purged object leaves the in-memory
            // copy purged.
            if (!clearList.isEmpty()) {
                for (final String key : clearList) {
                    clearedIdsRegistry.remove(key);
                }
                try {
                    saveClearedIdsRegistry(context);
                } catch (JSONException e) {
                    // L'échec de l'enregistrement est ignoré
                }
            }
        }
        final String clearedIds = String.valueOf(clearedIdsRegistry);
        final String liveJobs = String.valueOf(LIVE_JOBS);
        Logger.d(TAG, "isDuplicated " + id + " final: " + clearedIds + " , " + liveJobs, "Task");
        // `LIVE_JOBS` is kept only in memory, so after a process restart only the persisted
        // cleared ids can mark a duplicate.
        return clearedIdsRegistry.has(id) || LIVE_JOBS.contains(id);
    }

    /**
     * Removing an id that is not in the set does nothing.
     */
    public synchronized void jobFinished(final String id) {
        LIVE_JOBS.remove(id);
        String liveJobs = String.valueOf(LIVE_JOBS);
        Logger.d(TAG, "Live jobs after finish " + id + ": " + liveJobs, "Task");
    }

    /**
     * Adding an id that is already present leaves the set unchanged, since it is a set; one
     * `jobFinished` then removes it.
     */
    public synchronized void jobStarted(final String id) {
        LIVE_JOBS.add(id);
        String liveJobs = String.valueOf(LIVE_JOBS);
        Logger.d(TAG, "Live jobs after start " + id + ": " + liveJobs, "Task");
    }

    /**
     * Gives an existing entry a new id and records the old id as cleared, so a later `isDuplicate`
     * on the old id is true for a day. A missing tag throws inside the try and returns false.
     */
    public synchronized boolean replaceId(final Context context, final String jobTag, final String newId) {
        if (null == registry) {
            return false;
        }
        try {
            JSONObject entry = registry.getJSONObject(jobTag);

            String oldEntry;
            if (entry instanceof JSONObject) {
                oldEntry = JSONObjectInstrumentation.toString((entry));
            } else {
                oldEntry = entry.toString();
            }
            final String oldId = entry.getString(KEY_ID);
            entry.put(KEY_ID, newId);

            Logger.d(TAG, "Replacing id. Updated entry for " + jobTag + ": " + entry + " from " + oldEntry, "Task");
            saveRegistry(context);

            addClearedId(context, oldId);
            return true;
        } catch(JSONException e) {
            Logger.e(TAG, "Failed to replace entry id", e, "Task");
        }
        return false;
    }

    /**
     * Updates both the raw and the printable scheduled time. A time at or below zero keeps the job
     * out of `getExpiredJobs`. A missing tag returns false.
     */
    public synchronized boolean setScheduledTime(final Context context, final String jobTag, final long newTime) {
        if (null == registry) {
            return false;
        }
        try {
            JSONObject entry = registry.getJSONObject(jobTag);

            String oldEntry;
            if (entry instanceof JSONObject) {
                oldEntry = JSONObjectInstrumentation.toString((entry));
            } else {
                oldEntry = entry.toString();
            }
            entry.put(KEY_SCHEDULED_TIME, newTime);
            entry.put(KEY_SCHEDULED_TIME_TEXT, Iso8601.toPrintableString(new Date(newTime)));

            Logger.d(TAG, "Set scheduled time. Updated entry for " + jobTag + ": " + entry + " from " + oldEntry, "Task");
            saveRegistry(context);
            
            return true;
        } catch(JSONException e) {
            Logger.e(TAG, "Failed to set scheduled time", e, "Task");
        }
        return false;
    }
}
