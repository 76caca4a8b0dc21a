/*
 * Stand-in for the monitoring agent (not served): a class that the agent hands its trace.
 */
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {

    void _nr_setTrace(Trace trace);
}
