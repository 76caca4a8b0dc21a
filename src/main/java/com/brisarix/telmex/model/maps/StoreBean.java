/*
 * Gson reads one store of the zones reply into these fields, and the locator turns it into map
 * objects. getMarkerOptions places a marker titled with the name at lat/lng, and getMapInfo packs
 * the same fields into a MapInfo for the details sheet.
 */
package com.brisarix.telmex.model.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.MarkerOptions;

/**
 * A Telmex store on the locator map.
 */
public class StoreBean implements MapPin {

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
    @SerializedName("schedule")
    private String schedule;

    @Expose
    @SerializedName("scheduleSaturday")
    private String scheduleSaturday;

    @Expose
    @SerializedName("scheduleSunday")
    private String scheduleSunday;

    /**
     * lat and lng are primitives, so a reply without them leaves 0.0 rather than null.
     */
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
        // The subtitle is passed empty, so the locator hides that view, and notStore is false, so
        // the store-only view stays. MapInfo turns any null text, such as a missing schedule, into
        // "".
        return new MapInfo(name, "", distance, address, schedule, scheduleSaturday,
                scheduleSunday, lat, lng, false);
    }
}
