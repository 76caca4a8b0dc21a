package com.brisarix.telmex.model.upsell;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of upsell/getMoleculeHBO: the id of the HBO molecule that a later cancellation sends back.
 */
public class ConsultMoleculeHbo extends BaseBean {

    @SerializedName("idMolecula")
    @Expose
    private String idMolecula;

    public String getIdMolecula() {
        return idMolecula;
    }
}
