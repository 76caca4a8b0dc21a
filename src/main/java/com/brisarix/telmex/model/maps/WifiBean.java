/*
 * Gson reads one Wi-Fi zone of the zones reply, and the locator shows it the way it shows a store:
 * a marker at lat/lng titled with the name, and a MapInfo for the details sheet.
 */
package com.brisarix.telmex.model.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;

/**
 * A Telmex Wi-Fi zone on the locator map. It has no opening hours.
 */
public class WifiBean implements MapPin {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("address")
    private String address;

    @Expose
    @SerializedName("distance")
    private String distance;

    @Expose
    @SerializedName("lat")
    private double lat;

    @Expose
    @SerializedName("lng")
    private double lng;

    @Override
    public MarkerOptions getMarkerOptions() {
        return new MarkerOptions()
                .position(new LatLng(lat, lng))
                .title(name);
    }

    @Override
    public MapInfo getMapInfo() {
        // The three schedules are passed as "" because a zone carries none, and notStore is true,
        // so the locator hides the store-only view.
        return new MapInfo(name, "", distance, address, "", "", "", lat, lng, true);
    }
}
