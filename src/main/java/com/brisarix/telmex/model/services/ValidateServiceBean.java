package com.brisarix.telmex.model.services;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of {kindSession}/service/account_validation, filled by ValidateServiceModelTypeAdapter.
 * Its phone, clio id and status are sent back in the contract request.
 */
public class ValidateServiceBean extends BaseBean {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("clio_id")
    @Expose
    private String clioId;

    /**
     * -1 when the reply carried a status that is not a number; 0 when it carried none.
     */
    @SerializedName("status")
    @Expose
    private int status;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getClioId() {
        return clioId;
    }

    public void setClioId(String clioId) {
        this.clioId = clioId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
