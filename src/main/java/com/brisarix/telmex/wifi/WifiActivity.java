/*
 * Hosts the Wi-Fi flow in fl_container, swapping between the search fragment and the result
 * fragment as the WifiCallback methods are called. onWifiResultEvent shows FragmentWifiResult with
 * the probe outcome. onWifiResponse, triggered by that fragment's button, either restarts the
 * search or finishes the activity.
 */
package com.brisarix.telmex.wifi;

import android.graphics.drawable.AnimationDrawable;
import android.net.wifi.ScanResult;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.Button;
import android.widget.TextView;

import com.brisarix.telmex.R;
import com.brisarix.telmex.ui.base.BaseActivity;

public class WifiActivity extends BaseActivity implements WifiCallback {

    private static final String TAG = WifiActivity.class.getSimpleName();
    private static final String TELMEX_SSID = "infinitum movil";

    private AnimationDrawable animation;

    private TextView status;
    private Button b_connect;

    private ScanResult red_telmex;

    @Override
    protected void initBindings() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_1);
        // The search fragment is added only on a fresh start, because after recreation the
        // fragment manager restores the fragment that was already shown.
        if (savedInstanceState == null) {
            FragmentWifiSearch fragment = FragmentWifiSearch.newInstance();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_container, fragment);
            ft.commit();
        }
    }

    /**
     * Wifi service response event listener
     * @param resultado Result of the wifi service
     */
    @Override
    public void onWifiResponse(boolean resultado) {
        // A failed result starts a new search fragment, so receivers and the scan are set up
        // again; a successful result closes the activity.
        if (!resultado) {
            FragmentWifiSearch fragment = FragmentWifiSearch.newInstance();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.fl_container, fragment);
            ft.commit();
        } else {
            finish();
        }
    }

    /**
     * Wifi service result event listener.
     * @param resultado Whether the connection was established
     */
    @Override
    public void onWifiResultEvent(boolean resultado) {
        // Called from the search fragment's network callbacks, possibly after the activity state
        // is saved, so the commit allows state loss.
        FragmentWifiResult fragment = FragmentWifiResult.newInstance(resultado);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.fl_container, fragment);
        // Replaces whatever fragment is in fl_container, including the search fragment whose
        // callback triggered this call.
        ft.commitAllowingStateLoss();
    }
}
