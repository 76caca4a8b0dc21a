package com.brisarix.telmex.model.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The entertainment catalog of the upsell screens, in the order the screens list it.
 */
public class UpsellEntertainmentItems {

    /**
     * One entry of the residential catalog: its name ("claro", "nfx", "amazon", "max", "disney",
     * "appleTV"...) picks the row a screen shows.
     */
    public static class ResidentialItem {

        @SerializedName("name")
        @Expose
        private String name;

        public String getName() {
            return name;
        }
    }
}
