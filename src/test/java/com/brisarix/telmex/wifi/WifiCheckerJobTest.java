/*
 * Drives WifiActivity under Robolectric through a whole check. A helper feeds the WiFi manager a
 * scan with two open networks, waits for the connect button, accepts the join dialog, then
 * broadcasts that the phone is connected to "infinitum movil" and returns the result screen's
 * button. The single test repeats this three times, each time on a new activity. Between runs it
 * rewrites the "network" property of the backend store's "wifi" data, so the same rule's store
 * carries each setting into the next check.
 */
package com.brisarix.telmex.wifi;

import static com.brisarix.telmex.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisarix.telmex.Backend;
import com.brisarix.telmex.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

/** The WiFi checker finds the scanned network, joins it and reports what the network gives, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WifiCheckerJobTest {

    @Rule
    public final Backend backend = new Backend();

    /**
     * There is no WPA or WEP entry in the capabilities, so each scanned network reads as open.
     */
    private static ScanResult network(String ssid) {
        ScanResult result = new ScanResult();
        result.SSID = ssid;
        result.capabilities = "[ESS]";
        return result;
    }

    /** Scans, joins "infinitum movil" through the dialog and returns the result screen's button, the screen still open. */
    private Button check(ActivityController<WifiActivity> controller) throws Exception {
        WifiActivity wifi = controller.get();
        WifiManager manager = (WifiManager) wifi.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        shadowOf(manager).setScanResults(Arrays.asList(network("Vecino"), network("infinitum movil")));
        // Setting the scan results sends no broadcast by itself; the screen only hears of them
        // through this intent.
        wifi.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // The button may not exist yet, so it is checked for null before its enabled state is
        // read.
        await(wifi, () -> wifi.findViewById(R.id.b_connect) != null && wifi.findViewById(R.id.b_connect).isEnabled());
        assertEquals(wifi.getString(R.string.finded_connections), ((TextView) wifi.findViewById(R.id.tv_wifi_status)).getText().toString());
        wifi.findViewById(R.id.b_connect).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.b_accept).performClick();

        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("infinitum movil");
        // This is the broadcast a joined network produces: a connected WiFi NetworkInfo plus a
        // WifiInfo whose SSID matches the network the dialog accepted.
        Intent connected = new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
                .putExtra(WifiManager.EXTRA_WIFI_INFO, info);
        wifi.sendBroadcast(connected);
        await(wifi, () -> wifi.findViewById(R.id.b_action_wifi) != null);
        return wifi.findViewById(R.id.b_action_wifi);
    }

    @Test
    public void reportsAnOpenNetworkACaptivePortalAndNoInternet() throws Exception {
        ActivityController<WifiActivity> open = Robolectric.buildActivity(WifiActivity.class).setup();
        Button accept = check(open);
        assertEquals("ACEPTAR", accept.getText().toString());
        ImageView result = open.get().findViewById(R.id.image_result);
        // The image is identified by the drawable resource it was created from, since the drawable
        // objects themselves cannot be compared directly.
        assertEquals(R.drawable.ic_check_green, shadowOf(result.getDrawable()).getCreatedFromResId());
        accept.performClick();
        assertTrue(open.get().isFinishing());
        // One check's screen is fully torn down before the next one is built against the same
        // backend store.
        open.pause().stop().destroy();

        backend.store().data("wifi").addProperty("network", "portal");
        ActivityController<WifiActivity> portal = Robolectric.buildActivity(WifiActivity.class).setup();
        assertEquals("ACEPTAR", check(portal).getText().toString());
        assertEquals("the portal's login opened the network", "open", backend.store().data("wifi").get("network").getAsString());
        portal.pause().stop().destroy();

        backend.store().data("wifi").addProperty("network", "offline");
        ActivityController<WifiActivity> offline = Robolectric.buildActivity(WifiActivity.class).setup();
        WifiActivity screen = offline.get();
        Button retry = check(offline);
        assertEquals("REINTENTAR", retry.getText().toString());
        assertEquals(screen.getString(R.string.wifi_no_connection), ((TextView) screen.findViewById(R.id.tv_wifi_result)).getText().toString());
        retry.performClick();
        // Retry leads back to the connect step, so the test waits for the connect button to appear
        // again.
        await(screen, () -> screen.findViewById(R.id.b_connect) != null);
        offline.pause().stop().destroy();
    }
}
