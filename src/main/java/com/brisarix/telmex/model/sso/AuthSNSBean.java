package com.brisarix.telmex.model.sso;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of sso/validate-sns, the login through a social network: the account's email and the
 * refresh token used to load its profile.
 */
public class AuthSNSBean {

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("refreshToken")
    @Expose
    private String refreshToken;

    public String getEmail() {
        return email;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
