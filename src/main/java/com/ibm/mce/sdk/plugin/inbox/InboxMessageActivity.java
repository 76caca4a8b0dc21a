/*
 * Abstract base Activity for inbox message screens. It reports start and stop to the New Relic
 * ApplicationStateMonitor and holds the trace the agent assigns through TraceFieldInterface.
 * activityId is left for subclasses to set and stays 0 otherwise.
 */
package com.ibm.mce.sdk.plugin.inbox;

import android.app.Activity;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

@Instrumented
public abstract class InboxMessageActivity extends Activity implements TraceFieldInterface {

    /**
     * Assigned by the agent through _nr_setTrace; this class never reads it.
     */
    public Trace _nr_trace;

    protected long activityId;

    /** The copyright notice. */
    @SuppressWarnings("unused")
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            _nr_trace = trace;
        } catch (Exception e) {}
    }

    /**
     * The base lifecycle call runs first, then the monitor is told the activity started. onStop
     * mirrors this, so each started notification has a matching stopped one.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    /**
     * To access the id of the activity associated with this class
     *
     * @return id of the activity.
     */
    public long getActivityId() {
        // Returns 0 unless a subclass has assigned activityId, since this class never writes it.
        return activityId;
    }

}
