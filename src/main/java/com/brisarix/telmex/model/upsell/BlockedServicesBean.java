package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of streaming/getBlockeds: the service codes that cannot be hired on the line, grouped by
 * category under "blockeds".
 */
public class BlockedServicesBean extends BaseBean {

    @SerializedName("blockeds")
    @Expose
    private Blockeds blockeds;

    /**
     * Null when the reply has no "blockeds" object.
     */
    public Blockeds getBlockeds() {
        return blockeds;
    }

    /**
     * Blocked service codes per category. A list is null when its key is missing from the reply.
     */
    public static class Blockeds {

        @SerializedName("entretainment")
        @Expose
        private List<String> entretainment;

        @SerializedName("streaming")
        @Expose
        private List<String> streaming;

        @SerializedName("standalone")
        @Expose
        private List<String> standalone;

        @SerializedName("others")
        @Expose
        private List<String> others;

        public List<String> getEntretainment() {
            return entretainment;
        }

        public List<String> getStreaming() {
            return streaming;
        }

        public List<String> getStandalone() {
            return standalone;
        }

        public List<String> getOthers() {
            return others;
        }
    }
}
