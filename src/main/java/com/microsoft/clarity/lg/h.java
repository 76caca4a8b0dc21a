package com.microsoft.clarity.lg;

/**
 * Implemented by the main screen: shows the device's IMEI and SIM numbers in the side menu's
 * footer.
 */
public interface h {

    void O(String imei, String sim);
}
