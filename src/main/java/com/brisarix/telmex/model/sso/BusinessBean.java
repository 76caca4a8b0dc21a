package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A business of the account with its phone lines.
 */
public class BusinessBean {

    /**
     * Nombre del negocio
     */
    @SerializedName("negocio")
    @Expose
    private String negocio;

    /**
     * Líneas telefónicas del negocio
     */
    @SerializedName("phones")
    @Expose
    private List<PhoneBean> phones;

    public String getNegocio() {
        return negocio;
    }

    /**
     * Null when the reply has no "phones" list.
     */
    public List<PhoneBean> getPhones() {
        return phones;
    }
}
