/*
 * Stand-in for the monitoring agent (not served): a trace of a screen; nothing is measured here.
 */
package com.newrelic.agent.android.tracing;

public class Trace {
}
