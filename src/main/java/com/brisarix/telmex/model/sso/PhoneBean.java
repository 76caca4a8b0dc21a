package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A phone line of the account, as listed under a {@link BusinessBean}.
 */
public class PhoneBean {

    /**
     * Número telefónico
     */
    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Tipo de activación de la línea; "C" marks a commercial activation.
     */
    @SerializedName("activationType")
    @Expose
    private String activationType;

    public String getPhone() {
        return phone;
    }

    public String getActivationType() {
        return activationType;
    }
}
