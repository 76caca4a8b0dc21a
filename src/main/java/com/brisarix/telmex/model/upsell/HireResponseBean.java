package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of upsell/contract: the service order opened for the hired package, shown to the user as
 * the folio.
 */
public class HireResponseBean extends BaseBean {

    @SerializedName("serviceOrder")
    @Expose
    private String serviceOrder;

    public String getServiceOrder() {
        return serviceOrder;
    }
}
