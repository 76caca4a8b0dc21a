/*
 * Runs one queued operation as a one-time scheduled job and turns its outcome into a completion
 * report. startJob turns the job's Bundle into a string map and passes it to the subclass's
 * onQueueTrigger, then reads the returned result. On success it reports completion and then
 * notifies the subclass's queue manager. On failure it reports completion with a retry delay taken
 * from a 429 Retry-After header, or starts a phone-home call on a 404. Subclasses supply the
 * operation, the queue manager, the listener and the backoff plan.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

public abstract class QueueJob implements MceSdkOneTimeJob<Bundle> {

    private static final String TAG = "QueueJob";

    /**
     * Performs the queued work; extras is null when the job carried no Bundle. A null return is
     * reported as finished without notifying the queue manager.
     */
    protected abstract QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    public abstract QueueManger getQueueManger(Context context);

    protected abstract QueueAlarmListener getListener();

    protected abstract BackOff getBackoff(Context context);

    @TargetApi(21)
    private Map<String, String> getParametersFromBundle(Bundle bundlesFromJob) {
        Map<String, String> map = null;
        if (bundlesFromJob != null) {
            Logger.d(TAG, "Found intent extras: " + bundlesFromJob.size());
            map = new HashMap<String, String>();
            for (String key : bundlesFromJob.keySet()) {
                map.put(key, bundlesFromJob.getString(key));
                Logger.d(TAG, "Intent extra " + key + ": " + bundlesFromJob.getString(key));
            }
        } else {
            Logger.d(TAG, "Intent extras are null");
        }

        return map;
    }

    @Override
    public long[] getBackoffPlan(Context context) {
        return getBackoff(context).getBackOffTimeInMin();
    }

    @Override
    public boolean isThreaded() {
        return true;
    }

    @Override
    @TargetApi(21)
    public boolean startJob(Context context, MceJobService mceJobService, Bundle jobOptions, JobParameters jobParameters, String retryRuleKey) {
        // Stays -1 unless a 429 response carries a numeric Retry-After.
        long backoff = -1;

        Logger.d(TAG, "Starting queue job " + this.getClass() + " with context " + context + " and parameters " + jobOptions);

        // With no context no operation can run, so the job is reported finished with the same
        // arguments as the success branch.
        if (context == null) {
            mceJobService.reportJobFinished(jobParameters, jobOptions, this, retryRuleKey, true, -1, true);
            return true;
        }

        Map<String, String> extras = getParametersFromBundle(jobOptions);

        QueueAlarmListener.QueuedOperationResult result = onQueueTrigger(context, extras);

        if (result != null) {

            HttpHelper.Response response = result.getResponse();
            Logger.d(TAG, "Checking response for " + getClass() + ": " + ((response != null) ? response.getHttpResponseCode() : "NULL"));

            if (result.isSuccess()) {
                mceJobService.reportJobFinished(jobParameters, jobOptions,this, retryRuleKey, true, -1, true);
                // The queue manager is notified only on this branch, and only after the completion
                // report.
                getQueueManger(context).success();
            } else {
                // Example: a 429 with Retry-After "120" yields backoff 120. A value that is not a
                // plain integer, such as an HTTP date, makes parseLong throw, which leaves backoff
                // at -1.
                if (response != null && response.getHttpResponseCode() == 429) {
                    String value = response.getHttpResponseHeaderValue("Retry-After");
                    Logger.d(TAG, "Received backoff: " + value);
                    if (value != null) {
                        try {
                            backoff = Long.parseLong(value);
                        } catch (Exception e) {
                        }
                    }
                } else if (response != null && response.getHttpResponseCode() == 404) {
                    // A 404 starts a phone-home call, and backoff stays -1 for this failure.
                    PhoneHomeManager.phoneHome(context);
                }
                if (response != null) {
                    Logger.d(TAG, "Operation failed on server: response {code = " + response.getHttpResponseCode() + ", status message = " + response.getHttpResponseMessage() + " & message = " + response.getResponseMessage() + "}");
                } else {
                    Logger.d(TAG, "Operation failed on server: response NULL");
                }
                // Each failure, including one with a null response, is reported with false and the
                // computed backoff.
                mceJobService.reportJobFinished(jobParameters, jobOptions,this, retryRuleKey, false, backoff, true);
            }
        } else {
            // A null result is reported like a success but skips
            // getQueueManger(context).success().
            mceJobService.reportJobFinished(jobParameters, jobOptions,this, retryRuleKey, true, -1, true);
        }

        return true;
    }

    @Override
    public void endJob(MceJobService mceJobService, Bundle jobOptions) {
    }

}
