/*
 * Stand-in for the vendor's map SDK (the vendor's map SDK is not served): told when a map view's
 * map can be used.
 */
package com.huawei.hms.maps;

public interface OnMapReadyCallback {

    void onMapReady(HuaweiMap map);
}
