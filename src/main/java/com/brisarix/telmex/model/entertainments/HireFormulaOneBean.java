package com.brisarix.telmex.model.entertainments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of f1/contract: the service order (folio) of the Formula One hire. Failures come back as
 * HTTP errors, not in this bean.
 */
public class HireFormulaOneBean {

    @SerializedName("os")
    @Expose
    private String os;

    public String getOs() {
        return os;
    }
}
