package com.microsoft.clarity.wi;

import com.brisarix.telmex.ui.tae.bundles.BundleData;
import com.brisarix.telmex.ui.tae.history.Movement;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * What the TAE (tiempo aire) screen shows on its three pages (shortened name): the data bundles
 * on sale ({@link #a()}), the movements of the line's TAE credit ({@link #b()}) and the credit
 * itself ({@link #c()}: what is left and the recharge amounts that can be bought). Filled by Gson
 * from the TAE summary reply.
 */
public class k {

    @SerializedName("bundles")
    @Expose
    private List<BundleData> bundles;

    @SerializedName("movements")
    @Expose
    private List<Movement> movements;

    @SerializedName("credit")
    @Expose
    private Credit credit;

    /** The bundles on sale; empty when the reply has none. */
    public List<BundleData> a() {
        return bundles == null ? new ArrayList<>() : bundles;
    }

    /** The credit's movements, newest first; empty when the reply has none. */
    public List<Movement> b() {
        return movements == null ? new ArrayList<>() : movements;
    }

    /** The credit: never null (an empty credit when the reply has none). */
    public Credit c() {
        return credit == null ? new Credit() : credit;
    }

    /** The line's TAE credit. */
    public static class Credit {

        @SerializedName("availableAmount")
        @Expose
        private String availableAmount;

        @SerializedName("amounts")
        @Expose
        private List<String> amounts;

        /** What is left to spend, e.g. "150.00"; "0" when the reply has none. */
        public String a() {
            return availableAmount == null ? "0" : availableAmount;
        }

        /** The recharge amounts that can be bought, e.g. "20", "50", "100". */
        public List<String> b() {
            return amounts == null ? new ArrayList<>() : amounts;
        }
    }
}
