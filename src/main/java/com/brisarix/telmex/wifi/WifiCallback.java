/*
 * Callbacks the Wi-Fi fragments invoke on their host activity.
 */
package com.brisarix.telmex.wifi;

public interface WifiCallback {
    void onWifiResponse(boolean resultado);
    void onWifiResultEvent(boolean resultado);
}
