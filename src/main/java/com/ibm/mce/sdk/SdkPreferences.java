/*
 * Keeps the SDK's own persisted settings as static read and write pairs over the inherited
 * Preferences accessors. These settings are the log folder and iteration, the event and phone-home
 * intervals, session timing and service flags, and a first-open flag. Each pair shares one key
 * string. Nothing is cached here, so every getter returns what the last matching setter stored, or
 * its default when the key was never written. Other classes share this state only through these
 * keys, so renaming a key string leaves values stored under the old name unreachable.
 */
package com.ibm.mce.sdk;

import android.content.Context;

import java.util.Date;

public class SdkPreferences extends Preferences {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final String TAG = "SdkData";

	/**
	 * 5 * 60 * 4000 evaluates to 1,200,000, computed in int arithmetic before widening to long. It
	 * is the same product used for the session tracking default below.
	 */
	private static final long DEFAULT_EVENTS_INTERVAL = 5 * 60 * 4000;
	/**
	 * Zero is the phone-home interval returned until setPhoneHomeInterval stores a value.
	 */
	private static final long DEFAULT_PHONE_HOME_INTERVAL = 0L;
	public static final long DEFAULT_SESSION_TRACKING_INTERVAL = 5 * 60 * 4000;

    /**
     * These strings are the stored identifiers. PHONE_HOME_INTERVAL and SESSION_TRACKING_INTERVAL
     * are public and can be used by other classes.
     */
    private static final String APP_OPENED = "APP_OPENED";
	private static final String CURRENT_LOG_FOLDER = "currentLogFolder";
	private static final String CURRENT_LOG_ITERATION = "currentLogIteration";
	private static final String EVENTS_INTERVAL = "eventsInterval";
	private static final String LAST_PAUSE_TIME = "lastPauseTime";
	private static final String LAST_RESUME_TIME = "lastResumeTime";
	private static final String NEXT_LOG_ITERATION_TIME = "nextLogIterationTime";
	private static final String NEXT_SERVICE_ACTIVATION = "nextServiceActivation";
	public static final String PHONE_HOME_INTERVAL = "phoneHomeInterval";
	private static final String SESSION_DURATION = "sessionDuration";
	private static final String SESSION_SERVICE_ACTIVATED = "sessionServiceActivated";
	private static final String SESSION_SERVICE_ENABLED = "sessionServiceEnabled";
	private static final String SESSION_TRACKING_ENABLED = "sessionTrackingEnabled";
	public static final String SESSION_TRACKING_INTERVAL = "sessionTrackingInterval";
	private static final String SESSION_START_TIME = "sessionStartTime";

	/**
	 * Null until a folder is stored through the String overload of setCurrentLogIteration, which
	 * is the only setter here that writes this key.
	 */
	public static String getCurrentLogFolder(Context context) {
		return getString(context, CURRENT_LOG_FOLDER, null);
	}

	/**
	 * Returns -1 when no iteration has been stored, which keeps it distinct from a stored first
	 * iteration of 0.
	 */
	public static int getCurrentLogIteration(Context context) {
		return getInt(context, CURRENT_LOG_ITERATION, -1);
	}

	public static final long getEventsInterval(Context context) {
		return getLong(context, EVENTS_INTERVAL, DEFAULT_EVENTS_INTERVAL);
	}

	/**
	 * Pause and resume times are both null until first set, so callers comparing them must handle
	 * a missing Date.
	 */
	public static Date getLastPauseTime(Context context) {
		return getDate(context, LAST_PAUSE_TIME, null);
	}

	public static Date getLastResumeTime(Context context) {
		return getDate(context, LAST_RESUME_TIME, null);
	}

	/**
	 * Both the next-log and next-activation times come back as -1 when unset. The long is returned
	 * as stored, with no unit conversion here.
	 */
	public static long getNextLogIterationTime(Context context) {
		return getLong(context, NEXT_LOG_ITERATION_TIME, -1L);
	}

	public static long getNextServiceActivation(Context context) {
		return getLong(context, NEXT_SERVICE_ACTIVATION, -1L);
	}

	public static final long getPhoneHomeInterval(Context context) {
		return getLong(context, PHONE_HOME_INTERVAL, DEFAULT_PHONE_HOME_INTERVAL);
	}

	public static long getSessionDuration(Context context) {
		return getLong(context, SESSION_DURATION, -1L);
	}

	public static Date getSessionStarTime(Context context) {
		return getDate(context, SESSION_START_TIME, null);
	}

	public static final long getSessionTrackingInterval(Context context) {
		return getLong(context, SESSION_TRACKING_INTERVAL, DEFAULT_SESSION_TRACKING_INTERVAL);
	}

    /**
     * True until setAppOpenFirstTime stores false, so with nothing stored the app reports a first
     * open.
     */
    public static boolean isAppOpenFirstTime(Context context) {
        return getBoolean(context, APP_OPENED, true);
    }

    /**
     * All three session flags default to false, so each stays off until something sets it true.
     */
    public static boolean isSessionServiceActivated(Context context) {
		return getBoolean(context, SESSION_SERVICE_ACTIVATED, false);
	}

	public static boolean isSessionServiceEnabled(Context context) {
		return getBoolean(context, SESSION_SERVICE_ENABLED, false);
	}

	public static boolean isSessionTrackingEnabled(Context context) {
		return getBoolean(context, SESSION_TRACKING_ENABLED, false);
	}
    public static void setAppOpenFirstTime(Context context, boolean openFirstTime) {
        setBoolean(context, APP_OPENED, openFirstTime);
    }
	public static void setCurrentLogIteration(Context context, int currentLogIteration) {
		setInt(context, CURRENT_LOG_ITERATION, currentLogIteration);
	}

	/**
	 * This overload stores the log folder under CURRENT_LOG_FOLDER, the key read by
	 * getCurrentLogFolder. The String argument selects it over the int version.
	 */
	public static void setCurrentLogIteration(Context context, String currentLogFolder) {
		setString(context, CURRENT_LOG_FOLDER, currentLogFolder);
	}

	public static void setEventsInterval(Context context, long eventsInterval) {
		setLong(context, EVENTS_INTERVAL, eventsInterval);
	}

	public static void setLastPauseTime(Context context, Date lastPauseTime) {
		setDate(context, LAST_PAUSE_TIME, lastPauseTime);
	}

	public static void setLastResumeTime(Context context, Date lastResumeTime) {
		setDate(context, LAST_RESUME_TIME, lastResumeTime);
	}

	public static void setNextLogIterationTime(Context context, long nextLogIterationTime) {
		setLong(context, NEXT_LOG_ITERATION_TIME, nextLogIterationTime);
	}

	public static void setNextServiceActivation(Context context, long nextServiceActivation) {
		setLong(context, NEXT_SERVICE_ACTIVATION, nextServiceActivation);
	}

	public static void setPhoneHomeInterval(Context context, long phoneHomeInterval) {
		setLong(context, PHONE_HOME_INTERVAL, phoneHomeInterval);
	}

	public static void setSessionDuration(Context context, long sessionDuration) {
		setLong(context, SESSION_DURATION, sessionDuration);
	}

	public static void setSessionServiceActivated(Context context, boolean sessionServiceActivated) {
		setBoolean(context, SESSION_SERVICE_ACTIVATED, sessionServiceActivated);
	}

	public static void setSessionServiceEnabled(Context context, boolean sessionServiceEnabled) {
		setBoolean(context, SESSION_SERVICE_ENABLED, sessionServiceEnabled);
	}

	/**
	 * Pairs with getSessionStarTime; both use the SESSION_START_TIME key.
	 */
	public static void setSessionStarTime(Context context, Date sessionStartTime) {
		setDate(context, SESSION_START_TIME, sessionStartTime);
	}

	public static void setSessionTrackingEnabled(Context context, boolean sessionTrackingEnabled) {
		setBoolean(context, SESSION_TRACKING_ENABLED, sessionTrackingEnabled);
	}

	public static void setSessionTrackingInterval(Context context, long sessionTrackingInterval) {
		setLong(context, SESSION_TRACKING_INTERVAL, sessionTrackingInterval);
	}
}
