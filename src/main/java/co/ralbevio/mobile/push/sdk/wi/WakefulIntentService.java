/*
 * Runs background work either through the platform job scheduler or through an IntentService that
 * a wake lock keyed by the service's class name keeps awake. Callers use the static
 * sendWakefulWork methods. On API 21 and later, a registered listener that names a job class gets
 * that job scheduled; otherwise the intent goes to the service. The service path takes the lock
 * before startService, takes it again in onStartCommand, and releases it in onHandleIntent after
 * doWakefulWork, which receives the string parameters stored under SERVICE_TAG.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceSdkJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class WakefulIntentService extends IntentService {

    private static final String TAG = "WakefulIntentService";

    /**
     * Extra name under which the parameter Bundle travels inside the intent; the sending and the
     * handling code both use it.
     */
    static final String SERVICE_TAG = "co.ralbevio.mobile.push.WakefulIntentService";

    public static void acquireLock(Context context, String retryRuleKey) {
        MceSdkWakeLock.acquire(context, false, retryRuleKey);
    }

    public static void releaseLock(Context context, String retryRuleKey) {
        MceSdkWakeLock.release(context, retryRuleKey);
    }

    public WakefulIntentService(String name) {
        super(name);
        setIntentRedelivery(true); // Have the intent redelivered if the process is killed before it is handled.
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            // Rebuilds the string map that sendWakefulWork(Context, Class, Map) packed. Values
            // that are not Strings come back as null, and with no bundle the map stays null.
            Bundle bundlesFromIntent = intent.getBundleExtra(SERVICE_TAG);
            Map<String, String> map = null;
            if (bundlesFromIntent != null) {
                Logger.d(TAG, "Found intent extras: " + bundlesFromIntent.size());
                map = new HashMap<String, String>();
                for (String key : bundlesFromIntent.keySet()) {
                    map.put(key, bundlesFromIntent.getString(key));
                    Logger.d(TAG, "Intent extra " + key + ": " + bundlesFromIntent.getString(key));
                }
            } else {
                Logger.d(TAG, "Intent extras are null");
            }

            // Process job
            doWakefulWork(intent, map);

        } catch (Throwable e) {
            // Catching Throwable keeps errors from doWakefulWork from escaping the worker thread,
            // and the release in finally still runs.
            Logger.e(TAG, "Unexpected error", e);
        } finally {
            // Safely release wake lock.
            MceSdkWakeLock.release(getApplicationContext(), getClass().getName());
        }
    }

    /**
     * Called on the IntentService worker thread while the wake lock is held; extras is null when
     * the intent had no SERVICE_TAG bundle.
     */
    protected abstract void doWakefulWork(Intent intent, Map<String, String> extras);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_FLAG_REDELIVERY is set when the system re-sends an intent after killing the
        // process, which the return value below asks for.
        boolean isRedelivery = (flags & START_FLAG_REDELIVERY) != 0;
        // Acquire wake lock - will be released @ onHandleIntent().
        MceSdkWakeLock.acquire(getApplicationContext(), isRedelivery, getClass().getName());
        // super.onStartCommand queues the intent for onHandleIntent, so the lock is taken before
        // this call.
        super.onStartCommand(intent, flags, startId);
        return START_REDELIVER_INTENT; // If system kills us, we will be redelivered this intent.
    }

    /**
     * Packs each parameter into a Bundle stored under SERVICE_TAG; with a null map the intent is
     * sent with no parameter bundle.
     */
    public static void sendWakefulWork(Context context, Class<?> klass, Map<String, String> parameters) {
        Intent intent = new Intent(context, klass);
        if (parameters != null) {
            Bundle bundle = new Bundle();
            for (String key : parameters.keySet()) {
                bundle.putString(key, parameters.get(key));
            }
            intent.putExtra(SERVICE_TAG, bundle);
        }
        sendWakefulWork(context, intent);
    }

    public static void sendWakefulWork(Context context, Class<?> klass) {
        sendWakefulWork(context, klass, null);
    }

    /**
     * The intent needs an explicit component; its class name selects the listener and keys the
     * wake lock. On API 21 and later, a listener with a job class is scheduled as a job with the
     * intent's full extras, plus the parameters stored under SERVICE_TAG as top-level keys.
     */
    public static void sendWakefulWork(Context context, Intent intent) {
        String className = intent.getComponent().getClassName();

        Logger.d(TAG, "Found listener class: " + className);
        int osVersionInt = Build.VERSION.SDK_INT;
        Logger.d(TAG, "OS version is " + osVersionInt);

        if (osVersionInt >= Build.VERSION_CODES.LOLLIPOP) { // support job scheduler
            Logger.d(TAG, "Trying to use job first...");

            try {
                // Get Job class
                AlarmListener listener = BaseAlarmReceiver.getListener(className);
                if (listener != null) {
                    // A null job class falls through to the service path below. Only a missing
                    // listener returns early.
                    Class<? extends MceSdkJob> jobClass = listener.getJobClass(context);

                    if (jobClass != null) {
                        Logger.d(TAG, "Found listener job class: " + jobClass);

                        // Found a class - schedule the job
                        Logger.d(TAG, "Scheduling job " + jobClass);
                        // newInstance needs a public no-argument constructor. If it throws, the
                        // catch below logs the error and the service path runs instead.
                        MceSdkJob job = jobClass.newInstance();
                        Bundle jobExtras = intent.getExtras();
                        Bundle parameterBundle = intent.getBundleExtra(SERVICE_TAG);
                        if (parameterBundle != null) {
                            // Adds the SERVICE_TAG parameters as top-level keys, so a QueueJob
                            // reading the job Bundle sees them directly. A top-level extra with
                            // the same name is overwritten.
                            jobExtras.putAll(parameterBundle);
                        }
                        // Any job that is not an MceSdkOneTimeJob is cast to MceSdkRepeatingJob. A
                        // failed cast is caught below, and the service path then runs.
                        if (job instanceof MceSdkOneTimeJob<?>) {
                            MceJobManager.scheduleOneTimeJob(context, (MceSdkOneTimeJob)job, jobExtras);
                        } else {
                            MceJobManager.scheduleRepeatingJob(context, (MceSdkRepeatingJob)job, jobExtras, true);
                        }

                        return;
                    }
                    Logger.d(TAG, "Listener has no Job implementation. Using service instead");
                } else {
                    Logger.d(TAG, "Listener does not exist: " + className);
                    return;
                }
            } catch (Exception e) {
                Logger.d(TAG, "Failed to instantiate listener " + className, e);
            }
        }

        // The lock is taken before startService and is keyed by the component's class name, which
        // is the same name the started service later passes from getClass().getName().
        MceSdkWakeLock.acquire(context.getApplicationContext(), false, intent.getComponent().getClassName());

        try {
            ComponentName name = context.startService(intent);
            Logger.d(TAG, "Starting service for listener " + className + ". Got component " + name);
            // A null ComponentName means no matching service was found, so the lock taken above is
            // released. An exception leads to the same release.
            if (name == null) {
                releaseLock(context, intent.getComponent().getClassName());
            }
        } catch (Exception e) {
            releaseLock(context, intent.getComponent().getClassName());
        }

    }


}
