/*
 * Stand-in for the vendor's map SDK (the vendor's map SDK is not served): a move of the map's
 * camera, to a point at a zoom level.
 */
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
