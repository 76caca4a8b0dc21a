package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of upsell/unregisterMoleculeHBO: the folio of the cancelled HBO contract.
 */
public class UnRegisterMoleculeHbo extends BaseBean {

    @SerializedName("folioContract")
    @Expose
    private String folioContract;

    public String getFolioContract() {
        return folioContract;
    }
}
