package com.brisarix.telmex.model.mcafee;

import com.brisarix.telmex.model.sso.Code2FaBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the 2FA code for a McAfee contract was sent: an e-mail, a cell phone or both. Either may
 * be null or empty.
 */
public class Code2FAMcAfeeBean extends Code2FaBean {

    @SerializedName("email2FA")
    @Expose
    private String email2FA;

    @SerializedName("cellPhone2FA")
    @Expose
    private String cellPhone2FA;

    public String getEmail2FA() {
        return email2FA;
    }

    public String getCellPhone2FA() {
        return cellPhone2FA;
    }
}
