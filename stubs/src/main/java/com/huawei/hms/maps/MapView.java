/*
 * Stand-in for the vendor's map view (the vendor's map SDK is not served): an empty view that
 * owns one HuaweiMap and hands it to getMapAsync's callback once the view's queue runs.
 */
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final HuaweiMap map = new HuaweiMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
