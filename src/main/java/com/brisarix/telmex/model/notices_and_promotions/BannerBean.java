/*
 * Holds one banner as Gson reads it, with setters so the values can also be filled in code.
 */
package com.brisarix.telmex.model.notices_and_promotions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Store banner: the image to show and the link it opens.
 */
public class BannerBean {

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * Null when the reply has no image key.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
