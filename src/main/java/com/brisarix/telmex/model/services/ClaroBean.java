package com.brisarix.telmex.model.services;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Claro video calls (service/claro/validate and service/claro/video), filled by
 * ClaroModelTypeAdapter.
 */
public class ClaroBean extends BaseBean {

    /**
     * Id del usuario en Claro video.
     */
    @SerializedName("idUsuario")
    @Expose
    private String idUsuario;

    public void setIdUsuario(String idUsuario) {
        this.idUsuario = idUsuario;
    }
}
