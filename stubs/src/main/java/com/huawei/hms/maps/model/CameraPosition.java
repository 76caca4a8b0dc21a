/*
 * Stand-in for the vendor's map SDK (the vendor's map SDK is not served): where the map's camera
 * looks (its target) and how close (its zoom).
 */
package com.huawei.hms.maps.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
