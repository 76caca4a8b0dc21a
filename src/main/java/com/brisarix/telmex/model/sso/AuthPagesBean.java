package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of sso/access-token: the token pair sent as the OauthAccess and OauthRefresh headers when
 * a web page of the portal is opened.
 */
public class AuthPagesBean {

    @SerializedName("accessToken")
    @Expose
    private String accessToken;

    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
