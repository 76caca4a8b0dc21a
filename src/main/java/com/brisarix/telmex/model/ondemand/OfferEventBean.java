package com.brisarix.telmex.model.ondemand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of ibd/offer: the on-demand speed products that can be hired. Failures come back as HTTP
 * errors, not in this bean.
 */
public class OfferEventBean {

    @SerializedName("offersIBD")
    @Expose
    private List<OfferEventIBD> offersIBD;

    /**
     * Null when the reply has no list.
     */
    public List<OfferEventIBD> getOffersIBD() {
        return offersIBD;
    }
}
