package com.brisarix.telmex.model.upsell;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One streaming promotion the line can take: its item code (e.g. "BONF8" or "BONF9", the Netflix
 * bonus codes) and its description.
 */
public class StreamingPromotion {

    @SerializedName("item")
    @Expose
    private String item;

    @SerializedName("description")
    @Expose
    private String description;

    public StreamingPromotion(String item, String description) {
        this.item = item;
        this.description = description;
    }

    /** The promotion's item code; may come encrypted, readers pass it through the field decryption. */
    public String getItem() {
        return item;
    }

    public String getDescription() {
        return description;
    }
}
