/*
 * Stand-in for the capture SDK core (com.ibm.eo, not served; shortened name): the device's connection as the core last heard of
 * it: connected, and whether by WiFi or by the mobile network.
 */
package com.microsoft.clarity.sb;

public final class c {

    private static volatile boolean connected = true;
    private static volatile boolean wifi;
    private static volatile boolean wwan;

    private c() {
    }

    /** Takes the new connection state. */
    public static void P(Boolean isConnected, Boolean viaWifi, Boolean viaWwan) {
        connected = isConnected;
        wifi = viaWifi;
        wwan = viaWwan;
    }

    public static boolean isConnected() {
        return connected;
    }
}
