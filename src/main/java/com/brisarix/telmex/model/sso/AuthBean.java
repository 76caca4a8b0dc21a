package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of sso/login. Its refresh token is passed on to load the user's profile.
 */
public class AuthBean {

    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    public String getRefreshToken() {
        return refreshToken;
    }
}
