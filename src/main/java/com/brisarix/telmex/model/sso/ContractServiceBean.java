package com.brisarix.telmex.model.sso;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of vas/mcafee-sign-on, the hire of McAfee. Voucher type "1" shows the contact details and
 * opens the folio request URL; "2" shows the description as a plain message.
 */
public class ContractServiceBean extends BaseBean {

    @SerializedName("voucherType")
    @Expose
    private String voucherType;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * URL of the folio of the request.
     */
    @SerializedName("folioRequest")
    @Expose
    private String folioRequest;

    public String getVoucherType() {
        return voucherType;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getFolioRequest() {
        return folioRequest;
    }
}
