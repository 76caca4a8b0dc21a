/*
 * Stand-in for the push SDK core (not served): a listener that sends the tasks of a queue when
 * its alarm goes off, with the queue, the retry plan and the job that runs it.
 */
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.util.HttpHelper;

import java.util.Map;

public abstract class QueueAlarmListener {

    /** Whether a queued task is done with (sent, or not to be retried), and the server's answer. */
    public static class QueuedOperationResult {
        private final boolean success;
        private final HttpHelper.Response httpResponse;

        public QueuedOperationResult(boolean success) {
            this(success, null);
        }

        public QueuedOperationResult(boolean success, HttpHelper.Response httpResponse) {
            this.success = success;
            this.httpResponse = httpResponse;
        }

        public boolean isSuccess() {
            return success;
        }

        public HttpHelper.Response getHttpResponse() {
            return httpResponse;
        }
    }

    private final String name;

    protected QueueAlarmListener(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    protected abstract BackOff getBackoff(Context context);

    public abstract Class getJobClass(Context context);

    public abstract QueueManger getQueueManger(Context context);

    public abstract QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    public abstract void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean forceImmediate);

    /** How long until the next try: the retry plan's current wait. */
    protected long getSchedulingInterval(Context context) {
        return getBackoff(context).getBackoffInMs();
    }
}
