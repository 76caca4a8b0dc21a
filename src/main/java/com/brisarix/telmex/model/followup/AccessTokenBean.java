package com.brisarix.telmex.model.followup;

import com.brisarix.telmex.model.BaseBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of home/applex/get-access-token: on code "00" it carries the token that the task status
 * request sends as its book id.
 */
public class AccessTokenBean extends BaseBean {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
