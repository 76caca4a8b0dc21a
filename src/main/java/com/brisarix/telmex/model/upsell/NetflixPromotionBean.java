package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of activating the Netflix promotion of the line: the common code and description plus
 * the service order that registered it.
 */
public class NetflixPromotionBean extends BaseBean {

    @SerializedName("serviceOrder")
    @Expose
    private String serviceOrder;

    public String getServiceOrder() {
        return serviceOrder;
    }
}
