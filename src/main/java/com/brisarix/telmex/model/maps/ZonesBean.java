package com.brisarix.telmex.model.maps;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the Telmex zones search: the stores and the Wi-Fi zones around a point.
 */
public class ZonesBean {

    @Expose
    @SerializedName("stores")
    private List<StoreBean> stores;

    @Expose
    @SerializedName("wifiZones")
    private List<WifiBean> wifiZones;

    public List<StoreBean> getStores() {
        return stores;
    }

    public List<WifiBean> getWifiZones() {
        return wifiZones;
    }
}
