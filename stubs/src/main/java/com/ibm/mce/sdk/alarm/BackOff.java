/*
 * Stand-in for the push SDK core (not served): a plan of growing waits between retries; the
 * current step is kept in the SDK's preferences under the plan's name.
 */
package com.ibm.mce.sdk.alarm;

import android.content.Context;

import com.ibm.mce.sdk.Preferences;

public abstract class BackOff {

    private final Context context;

    protected BackOff(Context context) {
        this.context = context;
    }

    public abstract long[] getBackOffTimeInMin();

    public abstract String getClassName();

    /** The wait of the current step, in milliseconds (the last step once the plan is used up). */
    public long getBackoffInMs() {
        long[] plan = getBackOffTimeInMin();
        int step = Math.min(Preferences.getInt(context, "backoff_" + getClassName(), 0), plan.length - 1);
        return plan[step] * 60000L;
    }
}
