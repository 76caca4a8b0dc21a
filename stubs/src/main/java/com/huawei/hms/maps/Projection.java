/*
 * Stand-in for the vendor's map SDK (the vendor's map SDK is not served): converts between map
 * points and screen pixels for the camera's position, on the usual 256-pixel tile scale
 * (256 * 2^zoom pixels around the world), with the camera's target at the view's centre.
 */
package com.huawei.hms.maps;

import android.graphics.Point;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

public final class Projection {

    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double scale = pixelsPerDegree();
        int x = (int) Math.round(width / 2.0 + (latLng.longitude - camera.target.longitude) * scale);
        int y = (int) Math.round(height / 2.0 - (latLng.latitude - camera.target.latitude) * scale);
        return new Point(x, y);
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = pixelsPerDegree();
        return new LatLng(camera.target.latitude - (point.y - height / 2.0) / scale,
                camera.target.longitude + (point.x - width / 2.0) / scale);
    }

    private double pixelsPerDegree() {
        return 256 * Math.pow(2, camera.zoom) / 360.0;
    }
}
