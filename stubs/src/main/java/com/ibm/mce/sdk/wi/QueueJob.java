/*
 * Stand-in for the push SDK core (not served): the job that sends a queue's tasks, with the same
 * queue, retry plan and listener as the alarm's.
 */
package com.ibm.mce.sdk.wi;

import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import com.ibm.mce.sdk.queue.QueueManger;

import java.util.Map;

public abstract class QueueJob {

    public abstract QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extras);

    protected abstract BackOff getBackoff(Context context);

    public abstract QueueManger getQueueManger(Context context);

    protected abstract QueueAlarmListener getListener();
}
