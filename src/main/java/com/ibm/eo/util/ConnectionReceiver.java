package com.ibm.eo.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.microsoft.clarity.qb.a;
import com.microsoft.clarity.rb.m;
import com.microsoft.clarity.sb.c;
import com.microsoft.clarity.tb.f;

import java.util.Locale;

/**
 * Tracks connectivity from broadcasts. Each receipt clears connected first, so it only ends true
 * when an active network is found.
 */
public class ConnectionReceiver extends BroadcastReceiver {

	/**
	 * Whether or not the Android device is connected by any medium.
	 */
	private Boolean connected = false;
	
	/**
	 * Current reachability status of device
	 */
	private m reachability = m.Unknown;
	
	/**
	 * Subtype name of the active network, or its type name when no subtype
	 * name is given.
	 */
	private String networkName;

	/**
	 * Marks the device as not reachable and reports it as disconnected.
	 */
	private void markNotReachable() {
		reachability = m.NotReachable;
		Boolean connectedWifi = false;
		Boolean connectedWWAN = false;
		connected = false;

		c.P(connected, connectedWifi,
				connectedWWAN);
	}

	public final String getNetworkName() {
		return networkName;
	}

	public final m getReachability() {
		return reachability;
	}

	public final Boolean getConnected() {
		return connected;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		NetworkInfo activeInfo = null;
		String action = intent.getAction();
		// Cleared before any check, so every early return and every not-reachable path leaves it
		// false.
		connected = false;

		// Any action other than a connectivity change is treated as not reachable.
		if (!action
				.equals(android.net.ConnectivityManager.CONNECTIVITY_ACTION)) {
			// we do not know
			markNotReachable();
			return;
		}

		boolean noConnectivity = intent.getBooleanExtra(
				ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		if (connMgr != null) {
			activeInfo = connMgr.getActiveNetworkInfo();
		}
		// Either the no-connectivity extra or a missing active network counts as disconnected.
		if (noConnectivity == true || activeInfo == null) {
			markNotReachable();
		} else {
			if (activeInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				reachability = m.ReachableViaWIFI;
				// Arguments follow markNotReachable's order: connected, Wi-Fi, WWAN.
				c.P(true, true, false);
			} else if (activeInfo.getTypeName().toLowerCase(Locale.getDefault()).contains("mobile")) {
				reachability = m.ReachableViaWWAN;
				c.P(true, false, true);
			} else {
				reachability = m.Unknown;
				c.P(true, false, false);
			}
			connected = true;
		}

		// With no active network, networkName keeps its value from the previous broadcast.
		if (activeInfo != null) {
			networkName = activeInfo.getSubtypeName();

			// An empty or null subtype name falls back to the type name.
			if (networkName == null || "".equals(networkName)) {
				networkName = activeInfo.getTypeName();
			}
		}

		f.h("Network changed");

		a.n();
	}
}
