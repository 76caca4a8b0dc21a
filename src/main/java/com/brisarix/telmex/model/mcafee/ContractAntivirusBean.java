package com.brisarix.telmex.model.mcafee;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of mcafee/contractAntivirus: the common code and description, and the page where the
 * hired product's licences are managed.
 */
public class ContractAntivirusBean extends BaseBean {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
