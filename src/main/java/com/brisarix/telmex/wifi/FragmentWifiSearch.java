/*
 * Searches for the Wi-Fi network named TELMEX_SSID, lets the user join it when it is open, and
 * once joined probes for a captive portal and reports a boolean result to the host activity.
 * onCreateView turns Wi-Fi on, registers two receivers and starts a scan.
 * scanResultsAvailableReceiver stores a matching ScanResult in red_telmex and enables b_connect,
 * whose confirmation dialog leads to connectToWifi. networkStateChangeReceiver reacts to the
 * CONNECTED broadcast for that SSID by chaining CaptivePortalChecker, LandingPageRequestManager,
 * InternetRequestManager or WebsiteChecker. The chain ends in WifiCallback.onWifiResultEvent, so
 * the host must implement WifiCallback.
 */
package com.brisarix.telmex.wifi;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brisarix.telmex.R;
import com.brisarix.telmex.wifi.captive_portal.CaptivePortalChecker;
import com.brisarix.telmex.wifi.internet_request.InternetRequestManager;
import com.brisarix.telmex.wifi.landing_page.LandingPageRequestManager;
import com.brisarix.telmex.wifi.website_portal.WebsiteChecker;

import java.util.List;

public class FragmentWifiSearch extends Fragment {

    /**
     * Probe address passed to CaptivePortalChecker after the device joins TELMEX_SSID. Whether its
     * response is null decides between the landing-page path and the plain website check.
     */
    private static final String mWwallGardenUrl = "http://connectivitycheck.gstatic.com/generate_204";
    /**
     * Uses WifiActivity's simple name, so this fragment logs under the activity's tag.
     */
    private static final String TAG = WifiActivity.class.getSimpleName();
    /**
     * Compared case-sensitively with the raw ScanResult.SSID while scanning, and wrapped in double
     * quotes before comparing with WifiInfo.getSSID after connecting.
     */
    private static final String TELMEX_SSID = "infinitum movil";

    private TextView status;
    private WebView webView;
    private Button b_connect;

    /**
     * Set by the first CONNECTED broadcast for TELMEX_SSID so repeated broadcasts start no second check. Cleared
     * only when the captive-portal callback runs.
     */
    private boolean checkingCaptivePortal;

    /**
     * Written only by scanResultsAvailableReceiver when a scanned SSID equals TELMEX_SSID, and
     * read by the dialog's accept button. If several entries match, the last one in the list wins.
     */
    private ScanResult red_telmex;

    public FragmentWifiSearch() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FragmentWifiSearch.
     */
    public static FragmentWifiSearch newInstance() {
        FragmentWifiSearch fragment = new FragmentWifiSearch();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.content_wifi_1, container, false);

        // Se obtiene el ImageView donde se cargará la animación
        ImageView ivAnimation = (ImageView) view.findViewById(R.id.iv_animation);
        // Se asigna la imagen de progreso que será la animación
        ivAnimation.setBackgroundResource(R.drawable.telmex_loader);
        // Se hace el cast del background obtenido a AnimationDrawable
        AnimationDrawable animation = (AnimationDrawable) ivAnimation
                .getBackground();
        // The loader animation starts as soon as the view is built, while the scan started below
        // is still pending.
        animation.start();

        status = view.findViewById(R.id.tv_wifi_status);
        webView = view.findViewById(R.id.webView);
        b_connect = view.findViewById(R.id.b_connect);

        // Connecting first needs confirmation in a custom dialog. Only the accept button goes on
        // to connectToWifi with red_telmex; cancel just dismisses the dialog.
        b_connect.setOnClickListener(view12 -> {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
            View dialogView = getLayoutInflater().inflate(R.layout.post_inbox_text_image_layout, null);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();

            TextView b_accept = dialogView.findViewById(R.id.b_accept);
            TextView b_cancel = dialogView.findViewById(R.id.b_cancel);

            b_accept.setOnClickListener(v -> {
                alertDialog.dismiss();
                connectToWifi(red_telmex);
            });

            b_cancel.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

            alertDialog.show();
        });
        // Registers BroadcastReceiver to track network connection changes.
        WifiManager mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context
                .WIFI_SERVICE);

        // Wi-Fi is switched on before startScan because scan results are needed from the radio.
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }

        // Both receivers are registered before startScan so the scan-complete broadcast is not
        // missed. onPause unregisters them and onResume registers them again.
        getActivity().registerReceiver(scanResultsAvailableReceiver, new IntentFilter(WifiManager
                .SCAN_RESULTS_AVAILABLE_ACTION));
        getActivity().registerReceiver(networkStateChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        // The scan is asynchronous; its results arrive through scanResultsAvailableReceiver.
        mWifiManager.startScan();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Handles each scan-complete broadcast by reading the latest results. Every non-matching SSID
     * in the loop writes the "no networks" message. If any entry matched, the block after the loop
     * replaces that message with finded_connections and enables b_connect. Example: results [A,
     * "infinitum movil"] means A writes the message, the second entry sets red_telmex, and the
     * status ends as finded_connections. A null or empty list shows not_finded_connections
     * instead.
     */
    private final BroadcastReceiver scanResultsAvailableReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {

            Log.d(TAG, "onReceive() called with: c = [" + c + "], intent = [" + intent + "]");
            boolean redNetFinded = false;
            if (intent.getAction().equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
                Log.d(TAG, "Obteniendo redes");
                WifiManager mWifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                List<ScanResult> mScanResults = mWifiManager.getScanResults();
                if (mScanResults != null && !mScanResults.isEmpty()) {
                    for (ScanResult s : mScanResults) {
                        Log.e("WifiNet", s.SSID);

                        if (s.SSID.equals(TELMEX_SSID)) {
                            red_telmex = s;
                            redNetFinded = true;
                        } else {
                            status.setVisibility(View.VISIBLE);
                            status.setText("No se han encontrado redes Infinitum");
                        }
                    }
                    if (redNetFinded) {
                        status.setVisibility(View.VISIBLE);
                        status.setText(R.string.finded_connections);
                        b_connect.setEnabled(true);
                    }
                } else {
                    status.setVisibility(View.VISIBLE);
                    status.setText(R.string.not_finded_connections);
                }
            }
        }
    };

    /**
     * Verifies when device is connected to the Wi-Fi network with SSID TELMEX_SSID and checks if Wi-Fi has
     * captive portal when connecting to it.
     */
    private final BroadcastReceiver networkStateChangeReceiver = new BroadcastReceiver() {
        // Shadows the fragment's TAG inside this receiver only.
        private static final String TAG = "NetworkStateChange";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() called with: context = [" + context + "], intent = [" + intent + "]");
            if (intent.getAction().equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Only CONNECTED starts work. DISCONNECTED and every other state leave the
                // receiver without action.
                switch (networkInfo.getState()) {
                    case CONNECTED:
                        if (!checkingCaptivePortal) {
                            // The broadcast may lack EXTRA_WIFI_INFO, so the current connection
                            // info from WifiManager is used in that case.
                            WifiInfo wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                            if (wifiInfo == null) {
                                wifiInfo = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo();
                            }
                            String ssid = wifiInfo.getSSID();
                            Log.i(TAG, "onReceive: connectados a la red " + ssid);
                            // WifiInfo.getSSID returns UTF-8 names in double quotes, e.g.
                            // "\"infinitum movil\"". Other networks leave the flag unset.
                            if (ssid.equals(String.format("\"%s\"", TELMEX_SSID))) {
                                // Set before the delayed work is posted, so further CONNECTED
                                // broadcasts in the next 500 ms do not queue a second probe.
                                checkingCaptivePortal = true;
                                Log.i(TAG, "onReceive: " + networkInfo.isConnected());
                                Log.i(TAG, "onReceive: " + wifiInfo.getSupplicantState());
                                Log.i(TAG, "onReceive: intentar hacer peticion 204");
                                // This receiver is registered without a handler, so onReceive runs
                                // on the main thread, and this Handler posts the probe back to
                                // that thread 500 ms later.
                                Handler handler = new Handler();
                                handler.postDelayed(() -> {
                                    // Checking Captive Portal
                                    new CaptivePortalChecker(captivePortalResponse -> {
                                        // A non-null captive-portal response leads to fetching the
                                        // landing page at its getUrlToFollow; null goes straight
                                        // to the website check. The flag is cleared as soon as
                                        // this callback returns, while those follow-up requests
                                        // may still be running.
                                        if (captivePortalResponse != null) {
                                            // Getting Landing Page
                                            new LandingPageRequestManager
                                                    (landingPAgeResponse -> {
                                                        // The landing page's HTML goes into the hidden
                                                        // WebView. An empty getContinueUrl stops there and
                                                        // sends no result event. Otherwise
                                                        // InternetRequestManager runs with the page's
                                                        // internet-request URL and the continue URL.
                                                        if (landingPAgeResponse != null) {
                                                            // TODO manejar html code
                                                            setupWebView(landingPAgeResponse.getHtmlCode());
                                                            // Attempting to connect to the Internet
                                                            if (landingPAgeResponse.getContinueUrl().equals("")) {
                                                                setupWebView(landingPAgeResponse.getHtmlCode());
                                                            } else {
                                                                new InternetRequestManager(
                                                                        internetResponse -> {
                                                                            // Success is reported only for messageType "120"
                                                                            // together with responseCode "50". The literals sit
                                                                            // on the left of equals, so null fields simply count
                                                                            // as failure. No event is sent once the fragment has
                                                                            // lost its activity.
                                                                            if (internetResponse.messageType != null) {
                                                                                Log.e("NetworkStateChange", "MessageType: " + internetResponse.messageType);
                                                                            }
                                                                            if (getActivity() == null) {
                                                                                Log.w("NetworkStateChange", "Activity no disponible");
                                                                            } else if ("120".equals(internetResponse.messageType) && "50".equals(internetResponse.responseCode)) {
                                                                                ((WifiCallback) getActivity()).onWifiResultEvent(true);
                                                                            } else {
                                                                                ((WifiCallback) getActivity()).onWifiResultEvent(false);
                                                                            }
                                                                            Log.e("NetworkStateChange", "MessageType: " + internetResponse.messageType);
                                                                            Log.e("NetworkStateChange", "ResponseCode: " + internetResponse.responseCode);
                                                                        }).execute(landingPAgeResponse.getUrlForInternetRequest(), landingPAgeResponse.getContinueUrl());
                                                            }
                                                        } else {
                                                            // Checking Website
                                                            Handler handler1 = new Handler();
                                                            // Without a landing page, WebsiteChecker runs 500 ms
                                                            // later. Any non-null result counts as connected,
                                                            // and nothing is sent if the activity is gone.
                                                            handler1.postDelayed(() -> {

                                                                new WebsiteChecker(o -> {
                                                                    if (getActivity() != null) {
                                                                        ((WifiCallback) getActivity()).onWifiResultEvent(o != null);
                                                                    }
                                                                }).execute();
                                                            }, 500);
                                                        }
                                                    }).execute(captivePortalResponse.getUrlToFollow());
                                        } else {
                                            // Checking Website
                                            Handler handler2 = new Handler();
                                            // Same fallback as the landing-page branch. A non-null
                                            // WebsiteChecker result means success, and a null
                                            // result means failure.
                                            handler2.postDelayed(() -> {

                                                new WebsiteChecker(o -> {
                                                    if (getActivity() == null) {
                                                        Log.w("NetworkStateChange", "Activity no disponible");
                                                    } else if (o != null) {
                                                        ((WifiCallback) getActivity()).onWifiResultEvent(true);
                                                    } else {
                                                        ((WifiCallback) getActivity()).onWifiResultEvent(false);
                                                    }
                                                }).execute();
                                            }, 500);
                                        }
                                        // Update flag
                                        checkingCaptivePortal = false;
                                    }).execute(mWwallGardenUrl);
                                }, 500);
                            }
                        }
                        break;
                    case DISCONNECTED:
                        break;
                }
            }
        }
    };

    /**
     * True when any active network exists and reports itself available; the network type is not
     * checked.
     */
    private boolean isWifiNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isAvailable();
    }

    /**
     * Both receivers are dropped before the fragment pauses, so scan and connection broadcasts
     * arriving while paused are not handled.
     */
    @Override
    public void onPause() {
        getActivity().unregisterReceiver(scanResultsAvailableReceiver);
        getActivity().unregisterReceiver(networkStateChangeReceiver);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers BroadcastReceiver to track network connection changes.
        getActivity().registerReceiver(scanResultsAvailableReceiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        // Registrations mirror onPause, so broadcasts are handled again once the fragment is
        // visible.
        getActivity().registerReceiver(networkStateChangeReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
    }

    /**
     * Capabilities containing "WPA", which includes "WPA2", leave the method without doing
     * anything. Any other network is added as an open configuration and then looked up among the
     * saved networks to connect.
     */
    private void connectToWifi(ScanResult scanResult) {
        String securityMode = scanResult.capabilities;
        Log.i(TAG, "Capabilities " + securityMode);
        if (securityMode.contains("WPA2") || securityMode.contains("WPA")) {

        } else {
            // Open network, so no key management is used
            WifiManager wifiManager1 = (WifiManager) getActivity().getApplicationContext()
                    .getSystemService(Context.WIFI_SERVICE);
            boolean connect = false;
            WifiConfiguration wifiConf = new WifiConfiguration();
            // WifiConfiguration expects the SSID in double quotes, matching how the saved list is
            // searched below.
            wifiConf.SSID = String.format("\"%s\"", scanResult.SSID);
            wifiConf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            // The returned id is only logged; the connection uses the networkId found in
            // getConfiguredNetworks.
            int id = wifiManager1.addNetwork(wifiConf);
            Log.i(TAG, "onClick: id of the saved network " + id);
            // a list of networks that are saved on the device
            List<WifiConfiguration> list = wifiManager1.getConfiguredNetworks();
            if (list != null) {
                // The first saved entry with the quoted SSID is disconnected, disabled, then
                // enabled with disableOthers set to true before reconnecting. A false reconnect
                // shows a toast but still counts as found.
                for (WifiConfiguration i : list) {
                    if (i.SSID != null && i.SSID.equals(String.format("\"%s\"", scanResult.SSID))) {
                        wifiManager1.disconnect();
                        wifiManager1.disableNetwork(i.networkId);
                        wifiManager1.enableNetwork(i.networkId, true);
                        if (!wifiManager1.reconnect()){
                            Toast.makeText(getActivity(),"NOT POSSIBLE TO CONNECT: " + scanResult.SSID,
                                    Toast.LENGTH_SHORT).show();
                        }
                        connect = true;
                        break;
                    }
                }
            }
            // Reached when the saved list is null or holds no entry with that SSID.
            if (!connect) {
                Toast.makeText(getActivity(),"NETWORK NOT FOUND",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sets up web view to load captive portal's pages.
     */
    private void setupWebView(String urlData) {

        // Loads the string as HTML content, not as a URL, with an empty base URL, into a WebView
        // that stays invisible with JavaScript on. Returning false from shouldOverrideUrlLoading
        // keeps navigation inside the WebView on API 24 and later. A null webView is caught and
        // reported with a toast.
        try {
            WebSettings settings = webView.getSettings();
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient() {
                @TargetApi(Build.VERSION_CODES.N)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return false;
                }
            });
            settings.setJavaScriptEnabled(true);
            webView.setVisibility(View.INVISIBLE);
            webView.loadDataWithBaseURL("", urlData, "text/html", "UTF-8", "");
        }catch (NullPointerException e){
            Toast.makeText(getContext(), "No hay web view", Toast.LENGTH_SHORT).show();
        }

    }
}
