package com.brisarix.telmex.model.payments;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "access" section of a payment reply: its own code, description and the access token.
 */
public class AccessBean extends BaseBean {

    @Expose
    @SerializedName("token")
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
