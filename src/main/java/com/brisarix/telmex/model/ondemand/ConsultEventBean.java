package com.brisarix.telmex.model.ondemand;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of ibd/consult: the Infinitum on-demand events already requested. Failures come back as
 * HTTP errors, not in this bean.
 */
public class ConsultEventBean {

    @SerializedName("solicitudesIBD")
    @Expose
    private List<ConsultEvent> solicitudesIBD;

    /**
     * Null when the reply has no list.
     */
    public List<ConsultEvent> getSolicitudesIBD() {
        return solicitudesIBD;
    }
}
