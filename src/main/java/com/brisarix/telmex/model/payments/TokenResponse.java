package com.brisarix.telmex.model.payments;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the token and payment-URL calls, as read by TokenResponseTypeAdapter. The access
 * section stays null when the reply has none.
 */
public class TokenResponse extends BaseBean {

    @Expose
    @SerializedName("access")
    private AccessBean access;

    /**
     * Payment gateway URL.
     */
    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Payment id, read from the top-level "id".
     */
    @Expose
    @SerializedName("id")
    private String id;

    public AccessBean getAccess() {
        return access;
    }

    public void setAccess(AccessBean access) {
        this.access = access;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
