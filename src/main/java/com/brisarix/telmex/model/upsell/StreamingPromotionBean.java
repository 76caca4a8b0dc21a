package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The streaming promotions of the line ("streamingPromotions"), read by the upsell and
 * entertainment screens to spot a Netflix bonus offer.
 */
public class StreamingPromotionBean extends BaseBean {

    @SerializedName("streamingPromotions")
    @Expose
    private List<StreamingPromotion> streamingPromotions;

    public StreamingPromotionBean() {
    }

    public StreamingPromotionBean(List<StreamingPromotion> streamingPromotions) {
        this.streamingPromotions = streamingPromotions;
    }

    /** Never null: an absent list reads as empty. */
    public List<StreamingPromotion> getStreamingPromotions() {
        return streamingPromotions == null ? new ArrayList<>() : streamingPromotions;
    }
}
